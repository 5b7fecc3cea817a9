/*
 * Shows a paged list of converted gifts, with year header rows placed between the gift rows.
 * getItemViewType gives each row view type 0 for a header or 1 for a gift, and onCreateViewHolder
 * inflates the matching holder for that type. onBindViewHolder then fills the holder: a header
 * shows a year, and a gift row binds the gift and reports clicks through onGiftClicked. The shared
 * diffUtil tells the paging diff which rows are the same entry and whether their contents changed.
 */
package app.gifts.converted

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ToolbarTextBinding
import app.binding.ConvertedGiftItemBinding
import app.ui.EventHandler
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.common.view.ConvertedGiftItemView
import com.dalvobex.multiflex.data.model.ConvertedGiftsAdapterUiModel
import java.util.Calendar

class ConvertedGiftsAdapter(
    private val onGiftClicked: EventHandler
) : PagingDataAdapter<ConvertedGiftsAdapterUiModel, RecyclerView.ViewHolder>(diffUtil) {
    class HeaderViewHolder(val binding: ToolbarTextBinding) : RecyclerView.ViewHolder(binding.root)
    class ContentViewHolder(val binding: ConvertedGiftItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The numbers returned here must match the cases in onCreateViewHolder, where 0 builds a
     * header and every other value builds a gift row.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is ConvertedGiftsAdapterUiModel.Header -> 0
            is ConvertedGiftsAdapterUiModel.Item -> 1
            else -> throw IllegalArgumentException("Unknown item type at $position: ${getItem(position)}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(viewType){
            0 -> {
                HeaderViewHolder(ToolbarTextBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_section_header_for_converted_gifts,
                        parent,
                        false))
                )
            }
            else -> {
                ContentViewHolder(ConvertedGiftItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is HeaderViewHolder -> {
                holder.binding.label.let {
                    val rawItem = getItem(position) as ConvertedGiftsAdapterUiModel.Header
                    // The header shows only the year of orderCreateDate in the device's default
                    // time zone, so a timestamp from mid-2021 is shown as "2021".
                    it.text = Calendar.getInstance().apply {
                        timeInMillis = rawItem.orderCreateDate
                    }.get(Calendar.YEAR).toString()
                }
            }
            is ContentViewHolder -> {
                (holder.binding.root as ConvertedGiftItemView).let {
                    val rawItem = getItem(position) as ConvertedGiftsAdapterUiModel.Item
                    // The click callback receives the whole Item row rather than just its gift.
                    it.bind(rawItem.gift) {
                        onGiftClicked(rawItem)
                    }
                }
            }
        }
    }

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<ConvertedGiftsAdapterUiModel>() {
            override fun areItemsTheSame(
                oldItem: ConvertedGiftsAdapterUiModel,
                newItem: ConvertedGiftsAdapterUiModel
            ): Boolean {
                // Rows match by kind: headers by orderCreateDate, gifts by orderCode; a header
                // never matches a gift.
                return if(oldItem is ConvertedGiftsAdapterUiModel.Header && newItem is ConvertedGiftsAdapterUiModel.Header){
                    oldItem.orderCreateDate == newItem.orderCreateDate
                }else if(oldItem is ConvertedGiftsAdapterUiModel.Item && newItem is ConvertedGiftsAdapterUiModel.Item){
                    oldItem.gift.orderCode == newItem.gift.orderCode
                } else false
            }

            override fun areContentsTheSame(
                oldItem: ConvertedGiftsAdapterUiModel,
                newItem: ConvertedGiftsAdapterUiModel
            ): Boolean {
                return if(oldItem is ConvertedGiftsAdapterUiModel.Header && newItem is ConvertedGiftsAdapterUiModel.Header){
                    // Two headers count as unchanged only when they are equal.
                    oldItem == newItem
                }else if(oldItem is ConvertedGiftsAdapterUiModel.Item && newItem is ConvertedGiftsAdapterUiModel.Item){
                    // Because the gifts are compared with equals, a change to any field of a gift
                    // rebinds its row, while keeping the same orderCode keeps the row's identity
                    // so it can be animated in place.
                    oldItem.gift == newItem.gift
                }else false
            }
        }
    }
}
