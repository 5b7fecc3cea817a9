/*
 * Collects Resource values for the notification-settings fragment and hands each one to
 * BaseScreenFragment.handleResourceOf, together with a handler chosen by variant. The load path
 * uses ResourceHandler built with 3 and the fragment, and the save path uses
 * SettingsResourceCallback.
 */
package notifications.settings;

import com.dalvobex.multiflex.ui.dashboard.notifications.settings.NotificationSettingsFragment;

import handlers.ResourceHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import resource.Resource;

import ui.base.BaseScreenFragment;

// Variant 0 handles the loaded settings, any other variant the result of saving them.
public final class ResourceCollector implements FlowCollector {
    public final int variant;
    public final NotificationSettingsFragment fragment;

    public ResourceCollector(NotificationSettingsFragment notificationSettingsFragment, int variant) {
        this.variant = variant;
        this.fragment = notificationSettingsFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Both branches cast to Resource, so any other emitted type throws; each value gives
        // Unit and never suspends.
        switch (this.variant) {
            case 0:
                {
                    Resource state = (Resource) obj;
                    NotificationSettingsFragment notificationSettingsFragment = this.fragment;
                    // A fresh handler is created for every emitted value, so no handler state
                    // carries over from one emission to the next.
                    BaseScreenFragment.handleResourceOf(notificationSettingsFragment, state, new ResourceHandler(3, notificationSettingsFragment));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Resource state = (Resource) obj;
                    NotificationSettingsFragment notificationSettingsFragment = this.fragment;
                    // On failure this handler restores the adapter from the view model's items,
                    // and on success it updates the matching preference items.
                    BaseScreenFragment.handleResourceOf(notificationSettingsFragment, state, new SettingsResourceCallback(notificationSettingsFragment));
                    return Unit.INSTANCE;
                }
        }
    }
}
