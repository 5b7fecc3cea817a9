/*
 * Acts as a per-row click action whose type selects the adapter it works on: 0 and 1 for
 * TaldeRixAdapter rows, and any other value for CouponFilterAdapter rows.
 */
package app.talderix

import app.ui.CouponFilterAdapter
import com.dalvobex.multiflex.data.model.CouponFilter
import com.dalvobex.multiflex.data.model.TaldeRixItem
import androidx.recyclerview.widget.RecyclerView

class TaldeRixCallback(
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (type) {
            0 -> {
                item as TaldeRixItem.Amount
                adapter as TaldeRixAdapter
                val sender = adapter.items[position]
                adapter.clickHandler.invoke(sender)

                // Keeps a single selection. After tapping position 2 of four amounts, checked
                // becomes false, false, true, false, and notifyDataSetChanged redraws every row.
                adapter.items.forEachIndexed { index, data ->
                    data as TaldeRixItem.Amount
                    adapter.items[index] = data.copy(checked = position == index)
                }
                adapter.notifyDataSetChanged()
            }
            1 -> {
                item as TaldeRixItem.SubProduct
                adapter as TaldeRixAdapter
                val sender = adapter.items[position]
                adapter.clickHandler.invoke(sender)
            }
            else -> {
                item as Boolean
                adapter as CouponFilterAdapter
                adapter.filters[position] = (adapter.filters[position] as CouponFilter).copy(isChecked = item)
                // The listener receives the total number of checked filters, for example 3 when
                // three filters are on, not just the row that changed.
                val count = adapter.filters.count { (it as CouponFilter).isChecked }
                adapter.listener.invoke(count)
                adapter.notifyItemChanged(position)
            }
        }
    }
}
