package coupons

/**
 * Look of the button in a ButtonContainerView; value is the number its XML style attribute uses.
 */
enum class ButtonStyle(val value: Int) {
    PRIMARY(0),
    SECONDARY(1)
}
