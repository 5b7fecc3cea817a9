package avatar

import androidx.annotation.ColorRes
import com.dalvobex.multiflex.R

/**
 * Colour scheme of an AvatarView. value is the number the avatarStyle XML attributes use;
 * colorRes is the stroke colour of the avatar card.
 */
enum class AvatarStyle(val value: Int, @ColorRes val colorRes: Int?) {
    White(0, R.color.mf_white),
    ColoredFill(1, R.color.mf_purple),
    ColoredFillSecond(2, R.color.mf_light_purple),
    ColoredStroke(3, R.color.mf_info_blue),
    GrayFill(4, R.color.mf_gray_light),
    DarkerGrayFill(5, R.color.mf_gray_dark);

    companion object {
        /**
         * A value that names no style throws IllegalArgumentException.
         */
        @JvmStatic
        fun fromValue(value: Int): AvatarStyle =
            entries.firstOrNull { it.value == value }
                ?: throw IllegalArgumentException("Unknown AvatarStyle value: $value")
    }
}
