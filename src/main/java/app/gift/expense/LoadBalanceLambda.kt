/*
 * Deletes gift expenses for a group of balances and passes each emission to ActionCollector with
 * code 1. When no balance's product has sub-products, only the first balance's expense is deleted
 * by id; otherwise every expense of the first balance's product is deleted.
 */
package app.gift.expense

import app.sync.DeleteExpenseCoroutine
import app.sync.DeleteProductExpensesCoroutine
import com.dalvobex.multiflex.data.model.Expense
import kotlinx.coroutines.flow.flow

class LoadBalanceLambda(
    private val viewModel: GiftViewModel,
    private val userId: Int,
    private val orderCode: String,
    private val balances: MutableList<Expense.Balance>
) {
    suspend operator fun invoke() {
        val repo = viewModel.giftStore.giftRepository
        val hasSubProducts = balances.any { it.product?.hasSubProducts == true }
        // The flows are cold, so balances.first() runs at collect time and throws there if the
        // list is empty.
        val flow = when {
            !hasSubProducts -> flow { DeleteExpenseCoroutine(repo, this, userId, orderCode, balances.first().id) }
            else -> flow { DeleteProductExpensesCoroutine(repo, this, userId, orderCode, balances.first().productId) }
        }
        flow.collect(ActionCollector(viewModel, 1))
    }
}
