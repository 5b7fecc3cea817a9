package avatar

/**
 * Look of the badge on an AvatarView. The number is what the indicatorStyle XML attribute uses.
 */
enum class IndicatorStyle(val value: Int) {
    WarningSolid(0),
    WarningOutline(1),
    DangerSolid(2),
    DangerOutline(3),
    InfoSolid(4),
    InfoOutline(5),
    SolidBadgeRing(6),
    EmptyBadgeRing(7);

    companion object {
        /**
         * A value that names no style throws IllegalArgumentException.
         */
        @JvmStatic
        fun fromValue(value: Int): IndicatorStyle =
            entries.firstOrNull { it.value == value }
                ?: throw IllegalArgumentException("Unknown IndicatorStyle value: $value")
    }
}
