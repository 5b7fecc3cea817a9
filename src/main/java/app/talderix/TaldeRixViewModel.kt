/*
 * Builds the selectable conversion items from navigation arguments and keeps them in a StateFlow
 * for observers. A product with sub-products yields counted entries; otherwise suggested amounts
 * are derived from the total balance. updateSubProductCount checks a projected total against the
 * balance before changing one count, calculateTotal sums price times count, and submitConversion
 * forwards the positive counts.
 */
package app.talderix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvobex.multiflex.data.model.TaldeRixItem
import com.dalvobex.multiflex.data.model.Money
import com.dalvobex.multiflex.data.remote.request.ExpensesWithSubProductsRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import exception.ValidationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.sync.GiftRepository
import formatting.AmountFormatter
import resource.Resource
import javax.inject.Inject
import kotlin.math.ceil

@HiltViewModel
class TaldeRixViewModel
@Inject
constructor(
    val repository: GiftRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // Navigation arguments, read once at construction: the expense, any preselected sub-products
    // and the total balance.
    private val input = TaldeRixFragmentArgs.fromSavedStateHandle(savedStateHandle)

    @JvmField val amountInput = MutableStateFlow<Resource<*>>(Resource.Idle)
    @JvmField val amountError = MutableStateFlow<Resource<*>>(Resource.Idle)
    @JvmField val errorMessage = MutableStateFlow<Resource<*>>(Resource.Idle)
    @JvmField val loading = MutableStateFlow<Resource<*>>(Resource.Idle)
    // Init fills it with either SubProduct entries or Amount suggestions, never a mix of the two.
    @JvmField val items = MutableStateFlow<List<TaldeRixItem>?>(null)

    init {
        val subProducts = ArrayList<TaldeRixItem>()
        // A null product, or a hasSubProducts that is not true, takes the suggestion branch; a
        // true flag with a null list leaves items empty.
        if (input.expense.product?.hasSubProducts == true) {
            // Each starting count tallies the matching ids in selectedSubProductList, so
            // duplicates add up; a null list gives 0.
            input.expense.product?.subProducts?.let { itemList ->
                subProducts.addAll(
                    itemList.map { item ->
                        TaldeRixItem.SubProduct(
                            id = item.id,
                            count = input.selectedSubProductList?.count { it.id == item.id } ?: 0,
                            description = item.description,
                            money = item.amount
                        )
                    }
                )
            }
        } else {
            // The number of suggested amounts depends on how many hundreds the balance holds
            val convertAmounts = when ((input.totalBalance.amount / 100).toInt()) {
                // Quotient 0 or 1: a balance of 150 gives the single suggestion 15000.
                0, 1 -> {
                    listOf(input.totalBalance.amount * 100)
                }

                // A balance of 250 gives 25000, plus half the balance rounded up to a hundred:
                // ceil(1.25) × 10000 = 20000.
                2 -> {
                    listOf(
                        input.totalBalance.amount * 100,
                        ceil(input.totalBalance.amount / 200) * 10_000
                    )
                }

                // A balance of 350 gives 35000, then two thirds, ceil(2.33) → 30000, and one
                // third, ceil(1.17) → 20000.
                3 -> {
                    listOf(
                        input.totalBalance.amount * 100,
                        ceil(2 * input.totalBalance.amount / 300) * 10_000,
                        ceil(input.totalBalance.amount / 300) * 10_000
                    )
                }

                else -> {
                    // This branch takes a quotient of 4 or more, or a negative one. A balance of
                    // 450 gives 45000, then 40000, 30000 and 20000 from the ceilings of 3.375,
                    // 2.25 and 1.125.
                    listOf(
                        input.totalBalance.amount * 100,
                        ceil(3 * input.totalBalance.amount / 400) * 10_000,
                        ceil(input.totalBalance.amount / 200) * 10_000,
                        ceil(input.totalBalance.amount / 400) * 10_000
                    )
                }
            }
            // Every suggested Amount takes its currency code and symbol from the balance.
            val currencyCode = input.totalBalance.currencyCode
            val currencySymbol = input.totalBalance.currencySymbol
            subProducts.addAll(
                convertAmounts.map { amount ->
                    TaldeRixItem.Amount(
                        money = Money(amount.toDouble(), currencyCode, currencySymbol)
                    )
                }
            )
        }
        items.value = subProducts
    }

    // Only SubProduct entries with a positive count are sent. Null items launches nothing, but
    // when no count is positive it still launches with an empty list.
    fun submitConversion(userId: Int, orderCode: String, deliverable: Boolean) {
        items.value
            ?.filterIsInstance<TaldeRixItem.SubProduct>()
            ?.filter { it.count > 0 }
            ?.map { ExpensesWithSubProductsRequest.SubProductInput(it.id, it.count) }
            ?.let { subProducts ->
                viewModelScope.launch(Dispatchers.Main) {
                    submitExpensesWithSubProductsCoroutine(
                        userId,
                        orderCode,
                        subProducts,
                        deliverable
                    )
                }
            }
    }

    // Sums price times count over SubProduct entries, e.g. 2 × 2.5 + 1 × 10 = 15.0, or 0.0 when
    // there are none. The copy keeps the balance's currency fields.
    fun calculateTotal(): Money {
        val total = items.value
            ?.filterIsInstance<TaldeRixItem.SubProduct>()
            ?.filter { it.count > 0 }
            ?.fold(0.0) { acc, item ->
                acc + (item.money.value * item.count)
            }

        return input.totalBalance.copy(total ?: 0.0)
    }

    fun updateSubProductCount(id: Int, count: Int) {
        val currentProduct = items.value
            ?.filterIsInstance<TaldeRixItem.SubProduct>()
            ?.find { it.id == id }

        // An unknown id adds nothing. For example, a total of 20 with price 5 and a count going
        // from 2 to 4 projects 30.
        val difference = currentProduct?.let { product ->
            (count - product.count) * product.money.value
        }

        val newTotal = calculateTotal().value + (difference ?: 0.0)

        items.value = items.value
            ?.map { item ->
                when (item) {
                    is TaldeRixItem.Amount -> {
                        item
                    }

                    is TaldeRixItem.SubProduct -> {
                        when {
                            // The check is strict, so a total equal to the balance passes. The
                            // throw happens before the assignment, so items stays unchanged.
                            newTotal > input.totalBalance.value -> {
                                throw ValidationException(
                                    "Input Amount (${
                                        AmountFormatter.format(newTotal, null)
                                    }) cannot exceed the Total Amount(${
                                        AmountFormatter.format(input.totalBalance.value, null)
                                    })"
                                )
                            }

                            else -> {
                                if (id == item.id) {
                                    item.copy(count = count)
                                } else {
                                    item
                                }
                            }
                        }
                    }
                }
            }
            .orEmpty()
    }
}
