/*
 * Shows notification preferences as a flat list of header rows and switch rows, and reports switch
 * changes back through a callback; the list is filled from outside through items.
 */
package notifications.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ToolbarTextBinding
import app.broadcast.NotificationChannelBinding
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.NotificationPreferenceListItem

/**
 * The notification preferences: a label row (BindingViewHolder) above each preference's channel
 * switches (ChannelViewHolder). A switch change replaces its row's item with the changed one and
 * hands that item to [onItemChanged]; the items themselves are never changed here.
 */
class NotificationPreferenceAdapter(
    list: MutableList<NotificationPreferenceListItem>,
    private val onItemChanged: (NotificationPreferenceListItem.Item) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A copy of the list passed in, so replacing a row here leaves the caller's list as it was;
     * whoever refills it must also call notifyDataSetChanged.
     */
    @JvmField
    val items: ArrayList<NotificationPreferenceListItem> = ArrayList(list)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position] is NotificationPreferenceListItem.Header) VIEW_TYPE_HEADER else VIEW_TYPE_CHANNEL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_TYPE_HEADER) {
            val view = inflater.inflate(R.layout.item_section_header_for_converted_gifts, parent, false)
            return BindingViewHolder(ToolbarTextBinding.bind(view))
        }
        // lateinit lets the switch callback read the holder it is passed into; the callback only
        // runs after construction.
        lateinit var holder: ChannelViewHolder
        holder = ChannelViewHolder(NotificationChannelBinding.inflate(inflater, parent, false)) { _: Any?, _: Any?, checked: Any? ->
            val position = holder.bindingAdapterPosition
            val item = items.getOrNull(position) as? NotificationPreferenceListItem.Item
            // A checked value equal to the stored one is not reported.
            if (item != null && item.enabled != checked) {
                val changed = item.copy(enabled = checked as Boolean)
                // The list is updated without a notify, because the switch already shows the new
                // state.
                items[position] = changed
                onItemChanged(changed)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is NotificationPreferenceListItem.Header -> (holder as BindingViewHolder).binding.label.text = item.label
            is NotificationPreferenceListItem.Item -> {
                val binding = (holder as ChannelViewHolder).binding
                binding.label.setText(item.channel.getNotificationPreferenceTextResId())
                // An item's own drawable wins; without one, the channel's default image is shown.
                binding.icon.setImageResource(item.drawableResId ?: item.channel.getNotificationPreferenceImageResId())
                // The listener goes on after the state, so binding a row reports no change.
                binding.channelSwitch.setOnCheckedChangeListener(null)
                binding.channelSwitch.isChecked = item.enabled
                binding.channelSwitch.setOnCheckedChangeListener(ToggleCheckListener(holder, 0, item))
            }
        }
    }

    private companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_CHANNEL = 1
    }
}
