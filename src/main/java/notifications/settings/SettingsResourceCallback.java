/*
 * Handles the result of saving one notification setting for the fragment that ResourceCollector's
 * save path passes it. It reads three pieces of state shared with the fragment: fragment.adapter,
 * fragment.preferenceItem and the view model's items list. A failure rolls the visible list back
 * to the stored items, while a success writes the new flag into those stored items.
 */
package notifications.settings;

import com.dalvobex.multiflex.data.model.NotificationPreferenceListItem;
import com.dalvobex.multiflex.ui.dashboard.notifications.settings.NotificationSettingsFragment;

import java.util.ArrayList;
import java.util.Collection;

import app.callback.ResourceCallback;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import resource.Resource;

import ui.base.BaseScreenFragment;

public final class SettingsResourceCallback extends ResourceCallback {
    public final NotificationSettingsFragment fragment;

    public SettingsResourceCallback(NotificationSettingsFragment notificationSettingsFragment) {
        this.fragment = notificationSettingsFragment;
    }

    // Restores the adapter from the view model's items, then shows the failure.
    @Override
    public final void onFailure(Resource.Failure failure) {
        Intrinsics.checkNotNullParameter(failure, "failure");
        NotificationPreferenceAdapter adapter = this.fragment.adapter;
        // With no adapter yet, the list is not touched, but the failure alert is still shown.
        if (adapter != null) {
            Object items = this.fragment.getViewModel().items;
            Intrinsics.checkNotNullParameter(items, "notificationPreferenceListItem");
            ArrayList adapterItems = adapter.items;
            // Clearing before addAll replaces the adapter's list instead of appending to it;
            // notifyDataSetChanged then redraws every row.
            adapterItems.clear();
            adapterItems.addAll((Collection) items);
            adapter.notifyDataSetChanged();
        }
        BaseScreenFragment.showFailureAlert(this.fragment, failure);
    }

    // Applies the saved enabled flag to every item with the same id and channel.
    @Override
    public final void onSuccess(Resource.Success resource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        NotificationPreferenceListItem.Item item = this.fragment.preferenceItem;
        // When no preference item is set on the fragment, a success changes nothing.
        if (item != null) {
            Iterable allItems = (Iterable) this.fragment.getViewModel().items;
            ArrayList preferenceItems = new ArrayList();
            // Only Item entries are kept; any other kind of list entry is skipped.
            for (Object candidate : allItems) {
                if (candidate instanceof NotificationPreferenceListItem.Item) {
                    preferenceItems.add(candidate);
                }
            }
            ArrayList matchingItems = new ArrayList();
            for (Object candidate : preferenceItems) {
                NotificationPreferenceListItem.Item preferenceItem = (NotificationPreferenceListItem.Item) candidate;
                // Both id and channel code must be equal. For example, a saved item with id 5 on
                // channel code 2 updates every Item with id 5 and code 2, but not one with id 5
                // and code 1.
                if (preferenceItem.getId() == item.getId() && preferenceItem.getChannel().getCode() == item.getChannel().getCode()) {
                    matchingItems.add(candidate);
                }
            }
            ArrayList results = new ArrayList(matchingItems.size());
            for (Object match : matchingItems) {
                NotificationPreferenceListItem.Item matchingItem = (NotificationPreferenceListItem.Item) match;
                // Matching items are changed in place, and the adapter is not notified from here.
                matchingItem.setEnabled(item.getEnabled());
                results.add(Unit.INSTANCE);
            }
        }
    }
}
