package handlers;

import com.dalvobex.multiflex.data.model.NotificationPreferenceListItem;
import com.dalvobex.multiflex.ui.dashboard.notifications.settings.NotificationSettingsFragment;

import java.util.List;

import app.callback.ResourceCallback;

import notifications.settings.NotificationPreferenceAdapter;

import resource.Resource;

/**
 * What a screen does with a loaded result; kind 3: the notification settings' preferences, which
 * become the view model's items and fill the list.
 */
public final class ResourceHandler extends ResourceCallback {
    public final int kind;
    public final Object target;

    public ResourceHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Resource.Success resource) {
        // Kind 3 is the only one: the target is a NotificationSettingsFragment.
        NotificationSettingsFragment fragment = (NotificationSettingsFragment) this.target;
        List<NotificationPreferenceListItem> items = (List<NotificationPreferenceListItem>) resource.data;
        fragment.getViewModel().items = items;
        NotificationPreferenceAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.items.clear();
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }
}
