/*
 * Shows one homogeneous RecyclerView list, either amount choices or sub-products, with listType
 * choosing the kind for every row. onCreateViewHolder picks the binding from that type, and
 * onBindViewHolder casts each item to the matching TaldeRixItem subtype, so all items must match
 * listType or binding throws ClassCastException. Row taps go through TaldeRixCallback to
 * clickHandler, while the sub-product add and count buttons go to subProductCountListener.
 */
package app.talderix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.coupons.ImageResourceOption
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.TaldeRixItem
import com.dalvobex.multiflex.databinding.ItemConvertableProductCountBinding
import com.dalvobex.multiflex.databinding.ItemTaldeRixBinding
import androidx.recyclerview.widget.RecyclerView

class TaldeRixAdapter(
    val listType: TaldeRixListType,
    @JvmField val items: ArrayList<TaldeRixItem>,
    val clickHandler: TaldeRixFragmentCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read when a row is bound, so setting it later only reaches rows bound after that.
     */
    var subProductCountListener: TaldeRixFlowFunction? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every position returns the same type, so view type 0 yields amount rows and view type 1
     * yields sub-product rows for the whole list.
     */
    override fun getItemViewType(position: Int): Int {
        return listType.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ExpenseItemViewHolder -> {
                val item = items[position] as TaldeRixItem.Amount
                val callback = TaldeRixCallback(this, position, 0)
                val binding = holder.binding
                binding.rbAmount.setOnClickListener { callback(item) }
                binding.rbAmount.isChecked = item.checked
                // Only the first row shows the chip, whatever its checked state.
                binding.chip.visibility = if (position == 0) View.VISIBLE else View.GONE
                binding.rbAmount.text = item.money.displayValue(true)
            }
            is SubProductViewHolder -> {
                val item = items[position] as TaldeRixItem.SubProduct
                val callback = TaldeRixCallback(this, position, 1)
                val listener = subProductCountListener
                val binding = holder.binding
                binding.root.setOnClickListener { callback(item) }
                binding.avatarView.setAvatarContent(ImageResourceOption(R.drawable.ic_sub_product))
                binding.tvPrice.text = item.money.displayValue(true)
                // The count button replaces the add button once the product has a count.
                val hasCount = item.count > 0
                binding.btnAdd.visibility = if (hasCount) View.GONE else View.VISIBLE
                binding.btnCount.visibility = if (hasCount) View.VISIBLE else View.GONE
                binding.btnCount.text = item.count.toString()
                // Both buttons share the same listener and item; the tags 0 and 1 tell the add
                // button from the count button.
                binding.btnAdd.setOnClickListener(TaldeRixSubProductClickListener(listener, item, 0))
                binding.btnCount.setOnClickListener(TaldeRixSubProductClickListener(listener, item, 1))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                ExpenseItemViewHolder(
                    ItemTaldeRixBinding.inflate(from, parent, false)
                )
            }
            1 -> {
                SubProductViewHolder(
                    ItemConvertableProductCountBinding.inflate(from, parent, false)
                )
            }
            else -> throw IllegalArgumentException("Unknown expense list type: {$viewType}")
        }
    }
}
