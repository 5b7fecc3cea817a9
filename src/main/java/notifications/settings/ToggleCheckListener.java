package notifications.settings;

import android.widget.CompoundButton;

import com.dalvobex.multiflex.common.view.TagSelectionView;
import com.dalvobex.multiflex.data.model.NotificationPreferenceListItem;
import com.dalvobex.multiflex.data.model.ProductTag;

// Variant 0 toggles a notification channel; any other variant reports a checked product tag.
public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int variant;
    public final Object target;
    public final Object payload;

    public ToggleCheckListener(Object target, int variant, Object payload) {
        this.variant = variant;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object payload = this.payload;
        Object target = this.target;
        switch (this.variant) {
            case 0:
                // Variant 0 needs a ChannelViewHolder target and an Item payload; other types
                // throw ClassCastException.
                ChannelViewHolder channelViewHolder = (ChannelViewHolder) target;
                // Fires on both check and uncheck, passing item id, channel code and the new
                // state.
                channelViewHolder.channelListener.g(Integer.valueOf(((NotificationPreferenceListItem.Item) payload).getId()), Integer.valueOf(((NotificationPreferenceListItem.Item) payload).getChannel().getCode()), Boolean.valueOf(isChecked));
                return;
            default:
                int tagSelectionValue = TagSelectionView.I;
                ProductTag productTag = (ProductTag) target;
                z5.i_2.e("$category", productTag);
                y5.l_2 onTagChecked = (y5.l_2) payload;
                z5.i_2.e("$onTagChecked", onTagChecked);
                // Unchecking a tag reports nothing; only checking does.
                if (isChecked) {
                    // A tag with id 0 is reported as null instead of as a tag.
                    onTagChecked.j(productTag.getId() == 0 ? null : productTag);
                    return;
                }
                return;
        }
    }
}
