package com.dalvobex.multiflex.ui.dashboard.gifts.converted;

import delegates.ViewModelDelegate;

import app.coroutines.ProfileViewModel;

import app.emoji.GiftsLazyUtils;

import views.GiftsCollectCallback;

import app.binding.ListPanelBinding;
import binding.ViewBinding;
import bindingutils.ViewBindings;

import app.ui.EventHandler;
import handlers.OwnerInitializer;
import app.ui.StoreSupplier;
import app.ui.ViewModelSupplier;

import decoration.GiftsClickListener;

import app.gifts.converted.ConvertedGiftsAdapter;
import gifts.GiftsBaseFragment;
import gifts.GiftsOwnerSupplier;
import gifts.GiftsViewModel;
import app.gifts.converted.LifecycleGiftsCollector;

import coroutines.CoroutineDelayUtils;
import runtime.Intrinsics;
import lazy.Lazy;
import lazy.LazyMode;
import runtime.Reflection;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.V_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvobex.multiflex.R;

import ui.base.BaseScreenFragment;

/**
 * Shows a RecyclerView backed by ConvertedGiftsAdapter. On every view creation it also asks the
 * shared ProfileViewModel to load its data.
 */
public final class ConvertedGiftsFragment extends GiftsBaseFragment<ListPanelBinding> {
    public ConvertedGiftsAdapter convertedGiftsAdapter;
    public final ViewModelDelegate giftsViewModel$delegate;
    public final ViewModelDelegate mainViewModel$delegate =
            new ViewModelDelegate(Reflection.kotlinClass(ProfileViewModel.class),
                    new GiftsOwnerSupplier(this, 0),
                    new GiftsOwnerSupplier(this, 2),
                    new GiftsOwnerSupplier(this, 1));

    public ConvertedGiftsFragment() {
        // The screen view model is scoped to an owner that is resolved lazily
        GiftsOwnerSupplier ownerSupplier = new GiftsOwnerSupplier(this, 3);
        Lazy ownerLazy = GiftsLazyUtils.lazy(LazyMode.NONE, new OwnerInitializer(6, ownerSupplier));
        // All three suppliers get the same ownerLazy instance, so they all resolve against one
        // owner rather than each building its own.
        giftsViewModel$delegate = new ViewModelDelegate(Reflection.kotlinClass(GiftsViewModel.class),
                new StoreSupplier(13, ownerLazy),
                new ViewModelSupplier(this, 6, ownerLazy),
                new StoreSupplier(14, ownerLazy));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BaseScreenFragment.applyInsetsFlag(V().findViewById(R.id.mainToolbar), false);
        ((ProfileViewModel) mainViewModel$delegate.getValue()).loadData();
        this.convertedGiftsAdapter = new ConvertedGiftsAdapter(new EventHandler(2, this));

        // this.binding must already be set when this runs, or checkNotNull throws. Each later read
        // of the field repeats the check.
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView list = ((ListPanelBinding) binding).list;
        // Both spacings come from dimension resources through getDimensionPixelSize, so they
        // arrive as whole pixels scaled for the screen density.
        list.i(new GiftsClickListener(u().getDimensionPixelSize(R.dimen.mediumSpace), u().getDimensionPixelSize(R.dimen.mediumXSpace)));
        ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        RecyclerView recyclerView = ((ListPanelBinding) binding2).list;
        // The field is read back after assignment. If it were null, the else branch throws an
        // uninitialized-property exception naming convertedGiftsAdapter, not a bare
        // NullPointerException.
        ConvertedGiftsAdapter convertedGiftsAdapter = this.convertedGiftsAdapter;
        if (convertedGiftsAdapter != null) {
            recyclerView.setAdapter(convertedGiftsAdapter);
            // The collector is launched only after the adapter is attached to the list.
            CoroutineDelayUtils.launch(V_2.g(x()), null, null, new LifecycleGiftsCollector(this, null, this), 3);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("convertedGiftsAdapter");
            throw null;
        }
    }

    @Override
    public final ViewBinding onCreateViewBinding(ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the inflated view is
        // not added to it here.
        View inflate = r().inflate(R.layout.fragment_list_panel, parent, false);
        // i tracks the ID being looked up, so the exception names the first view that is missing.
        // For example, if list is absent, the message ends in id/list.
        int i = R.id.giftsView;
        View childViewById = ViewBindings.findChildViewById(inflate, R.id.giftsView);
        if (childViewById != null) {
            GiftsCollectCallback bind = GiftsCollectCallback.bind(childViewById);
            i = R.id.list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.list);
            if (recyclerView != null) {
                // The layout root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                return new ListPanelBinding((ConstraintLayout) inflate, bind, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
