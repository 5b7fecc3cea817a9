/*
 * Shows a notifications list together with an empty-state panel; onViewCreated sets the screen up
 * and onResume toggles the panel. onViewCreated registers an action button on the shared
 * ProfileViewModel, fills the panel's avatar, title, subtitle and button, attaches a
 * DashboardAdapter that starts from an empty list, and launches NotificationsCollector in the view
 * lifecycle scope. onResume reads the lazily created IntEmitter and sets the panel's content
 * layout visibility from it. Both methods reach views only through this.binding, so they must run
 * while the view exists.
 */
package com.dalvobex.multiflex.ui.dashboard.notifications;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import app.coroutines.ProfileViewModel;

import events.IntEmitter;

import app.binding.EmptyListBinding;
import app.binding.HeaderIncludeBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.data.PreferencesRepository;

import app.ui.ValueProvider;

import app.ui.coupons.CenterOption;

import inbox.ListBaseFragment;
import inbox.NotificationsActionHandler;
import inbox.NotificationsCollector;
import inbox.NotificationsOwnerSupplier;

import gifts.actions.DashboardAdapter;

import app.ui.listeners.ClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.EmptyListView;

import java.util.ArrayList;

import ui.base.BaseScreenFragment;

/**
 * Notifications list with an empty-state panel. Its icon, title, subtitle and button are filled in
 * on every view creation, and its visibility is recomputed in onResume.
 */
public final class NotificationsFragment extends ListBaseFragment<EmptyListBinding> {

    public DashboardAdapter notificationsAdapter;
    public PreferencesRepository notificationsRepository;
    public RecyclerView.ItemDecoration itemDecoration;
    /**
     * LazyKt.lazy without a mode is synchronized, so the ValueProvider runs once. onResume casts
     * its result to IntEmitter, so it must produce one.
     */
    public final Lazy connectivity$delegate = LazyKt.lazy(new ValueProvider(this, 2));
    /**
     * Declared with a raw type, so every getValue result is cast to ProfileViewModel at the call
     * site. The suppliers fill ViewModelLazy's store, factory and extras slots in that order.
     */
    public final ViewModelLazy mainViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
            new NotificationsOwnerSupplier(this, 0),
            new NotificationsOwnerSupplier(this, 2),
            new NotificationsOwnerSupplier(this, 1));

    /**
     * Runs the superclass onResume first, then reapplies contentLayout visibility from the
     * connectivity emitter's current getHasItems value each time.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // When the panel is hidden (GONE), it also gives up its layout space instead of leaving a
        // blank gap.
        boolean hasItems = ((IntEmitter) this.connectivity$delegate.getValue()).getHasItems();
        // Example: getHasItems returning true sets contentLayout to GONE, and false sets it to
        // VISIBLE.
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The header panel is shown only while the flag is off
        ((EmptyListBinding) binding).host.contentLayout.setVisibility(!hasItems ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Passes false, as the converted gifts screen does; the profile screen passes true.
        BaseScreenFragment.applyInsetsFlag(requireActivity().findViewById(R.id.mainToolbar), false);
        ((ProfileViewModel) mainViewModel$delegate.getValue()).setActionButton(R.drawable.nav_option_a, new NotificationsActionHandler(this, 0));
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((EmptyListBinding) binding).host.avatarView.setAvatarContent(new CenterOption(R.drawable.notifications));
        ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((EmptyListBinding) binding2).host.titleView.setText(getString(R.string.notifications_title));
        ViewBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((EmptyListBinding) binding3).host.subtitleView.setText(getString(R.string.notifications_description));
        ViewBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        // The empty-state button gets both its label and its click handler here, so a recreated
        // view always has both.
        MaterialButton materialButton = ((EmptyListBinding) binding4).host.actionButton;
        materialButton.setText(getString(R.string.discover_gifts_title));
        materialButton.setOnClickListener(new ClickListener(4, this));

        // A new adapter with a new, empty list is created for each view, so rows from an earlier
        // view are not carried over.
        notificationsAdapter = new DashboardAdapter(new ArrayList(), new NotificationsActionHandler(this, 1), 3);

        ViewBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        RecyclerView recyclerView = ((EmptyListBinding) binding5).list;
        recyclerView.setAdapter(notificationsAdapter);
        // Launched in the view lifecycle scope, so the collector stops when the view is destroyed
        // and restarts with the next one.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationsCollector(this, null, this));
    }

    @Override
    public final ViewBinding onCreateViewBinding(ViewGroup parent) {
        // Inflated with the parent for layout params but not attached, leaving attachment to the
        // fragment.
        View root = getLayoutInflater().inflate(R.layout.fragment_list, parent, false);
        // missingId tracks the ID being looked up, so the exception names the first missing view.
        // For example, if emptyState is found but notificationsList is not, the message names
        // notificationsList.
        int missingId = R.id.emptyState;
        View emptyStateView = ViewBindings.findChildViewById(root, R.id.emptyState);
        if (emptyStateView != null) {
            HeaderIncludeBinding emptyState = HeaderIncludeBinding.bind(emptyStateView);
            missingId = R.id.notificationsList;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.notificationsList);
            if (recyclerView != null) {
                missingId = R.id.parentLayout;
                EmptyListView emptyListView = (EmptyListView) ViewBindings.findChildViewById(root, R.id.parentLayout);
                if (emptyListView != null) {
                    // Returned only when all three views are found. The root is cast to
                    // ConstraintLayout, so the layout's root must be one or the cast throws.
                    return new EmptyListBinding((ConstraintLayout) root, emptyState, recyclerView, emptyListView);
                }
            }
        }
        // Example: if emptyState and notificationsList are found but parentLayout is not,
        // missingId holds parentLayout and the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
