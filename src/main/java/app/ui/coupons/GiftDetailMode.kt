package app.ui.coupons

/**
 * How a product coupon group header is labelled: PRODUCT shows the product name with the item
 * count, DETAIL the summed coupon amount with the product name and the count below.
 */
enum class GiftDetailMode {
    PRODUCT,
    DETAIL
}
