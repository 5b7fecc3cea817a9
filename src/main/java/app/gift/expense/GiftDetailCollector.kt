/*
 * Turns a gift-detail resource into view-model state, then forwards the same resource to
 * detailState. It fills items, balances, coupons, tags, balance and giftState in a fixed order,
 * because tags and giftState are derived from items and balance set earlier. Brand items and
 * balances are both enriched from viewModel.products, so an expense whose productId has no match
 * keeps a null product.
 */
package app.gift.expense

import com.dalvobex.multiflex.data.model.GiftDetail
import resource.Resource
import com.dalvobex.multiflex.data.model.Expense
import com.dalvobex.multiflex.data.model.Gift
import com.dalvobex.multiflex.data.type.GiftStateType
import kotlinx.coroutines.flow.FlowCollector

class GiftDetailCollector(
    private val viewModel: GiftViewModel,
    private val userId: Int,
    private val orderCode: String
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) = collectGiftDetail(value)

    suspend fun collectGiftDetail(resource: Resource<*>) {
        // A non-Success resource, or a Success with null data, goes straight to detailState and
        // no fields change.
        val gift = (resource as? Resource.Success<GiftDetail?>)?.data ?: run {
            viewModel.detailState.emit(resource)
            return
        }
        viewModel.gift = gift.gift
        val gType = gift.gift?.type
        val gStatus = gift.gift?.status
        val isApproved = gift.gift?.isApprovedByUser
        val products = viewModel.products

        // Items are shown only while checks can still change: a DEFINITE gift awaiting check
        // conversion and not yet approved, or an INDEFINITE gift awaiting either check step.
        val hasItemCheck = (gType == Gift.TYPE.DEFINITE &&
                gStatus == Gift.STATUS.WAITING_FOR_CHECK_CONVERSION &&
                isApproved == false) ||
                (gType == Gift.TYPE.INDEFINITE &&
                        (gStatus == Gift.STATUS.WAITING_FOR_CHECK_CONVERSION ||
                                gStatus == Gift.STATUS.WAITING_FOR_CHECKS))

        if (hasItemCheck) {
            viewModel.items =
                gift.expenses.filterIsInstance<Expense.Brand>().map { item ->
                    item.copy(product = products.firstOrNull { it.id == item.productId })
                }
        } else {
            viewModel.items = emptyList()
        }

        // Non-INDEFINITE gifts get balances grouped by productId in first-seen order, so
        // productIds 5, 7, 5 give [[5, 5], [7]]; each sub-product description is taken from the
        // matching product's sub-product list and is null when there is no match.
        if (gift.gift?.type != Gift.TYPE.INDEFINITE) {
            viewModel.balances = gift.expenses.filterIsInstance<Expense.Balance>()
                .map { item ->
                    val brand = products.firstOrNull { it.id == item.productId }
                    item.copy(
                        product = brand,
                        subProduct = item.subProduct.copy(
                            description = brand?.subProducts?.find {
                                it.id == item.subProduct.id
                            }?.description
                        )
                    )
                }.groupBy { it.productId }.values.toList()
        } else {
            viewModel.balances = emptyList()
        }

        // The coupon flow is collected inline, so this method suspends until it ends, before tags,
        // state and detailState are touched.
        if (gift.gift?.isConverted == true || gift.gift?.type == Gift.TYPE.INDEFINITE) {
            viewModel.couponRepository.loadCouponsForGift(userId, orderCode).collect {
                ActionCollector(viewModel, 2).emit(it)
            }
        }

        // Tags are deduplicated across all item products; a product shared by two items adds its
        // tags once.
        viewModel.tags = viewModel.items.mapNotNull { it.product }
            .flatMap { it.tags }
            .toHashSet().toList()

        viewModel.gift?.let { current ->
            viewModel.balance = current.remainingBalance
            // An INDEFINITE gift awaiting checks is CONVERT_GIFT whatever its approval flag.
            // Otherwise an unapproved gift awaiting conversion is APPROVE_GIFT when DEFINITE and
            // balance.noMoney() is true, EDIT_PRODUCT_ONLY when items is empty, else CONVERT_GIFT;
            // every other case is READ_ONLY.
            viewModel.giftState =
                if (current.type == Gift.TYPE.INDEFINITE && (current.status == Gift.STATUS.WAITING_FOR_CHECK_CONVERSION || current.status == Gift.STATUS.WAITING_FOR_CHECKS)) GiftStateType.CONVERT_GIFT
                else if (current.status == Gift.STATUS.WAITING_FOR_CHECK_CONVERSION && !current.isApprovedByUser) {
                    if (viewModel.balance.noMoney() && current.type == Gift.TYPE.DEFINITE) GiftStateType.APPROVE_GIFT
                    else if (viewModel.items.isEmpty()) GiftStateType.EDIT_PRODUCT_ONLY
                    else GiftStateType.CONVERT_GIFT
                } else GiftStateType.READ_ONLY
        }
        // Emitted last, so detailState collectors see the fields already updated.
        viewModel.detailState.emit(resource)
    }
}
