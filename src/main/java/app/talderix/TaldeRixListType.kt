package app.talderix

/**
 * What the expense convert screen lists: suggested amounts (a product without sub-products) or the
 * product's sub-products with counts. [type] is the list's view type in TaldeRixAdapter.
 */
enum class TaldeRixListType(val type: Int) {
    AMOUNT(0),
    SUB_PRODUCT(1)
}
