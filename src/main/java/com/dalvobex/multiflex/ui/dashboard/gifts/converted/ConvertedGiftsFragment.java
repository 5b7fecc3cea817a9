/*
 * Shows a list backed by ConvertedGiftsAdapter in a RecyclerView, with a loading panel and a
 * failure alert chosen from androidx.paging load states in handleListState. Each time the view is
 * created, onViewCreated asks the shared ProfileViewModel to load, builds a fresh adapter and
 * spacing decoration, and starts collectLifecycleGifts for this fragment in the view lifecycle
 * scope. Two view models come through ViewModelLazy: the shared ProfileViewModel and a
 * GiftsViewModel tied to an owner that is itself resolved lazily. createBinding inflates the
 * layout and throws as soon as a required child view is absent.
 */
package com.dalvobex.multiflex.ui.dashboard.gifts.converted;

import androidx.lifecycle.ViewModelLazy;

import app.coroutines.ProfileViewModel;

import include.ContentBinding;

import app.binding.ListPanelBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.EventHandler;
import handlers.OwnerInitializer;
import app.ui.StoreSupplier;
import app.ui.ViewModelSupplier;

import decoration.SpacingDecoration;

import app.gifts.converted.ConvertedGiftsAdapter;
import gifts.GiftsOwnerSupplier;
import gifts.GiftsViewModel;
import app.gifts.converted.LifecycleGiftsCollectorKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.LoadState;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvobex.multiflex.R;

import resource.Resource;
import ui.base.BaseScreenFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ConvertedGiftsFragment extends BaseScreenFragment<ListPanelBinding> {
    /**
     * A new adapter is created in every onViewCreated, so the field always points at the adapter
     * of the most recent view; it is null until the first view is created.
     */
    public ConvertedGiftsAdapter convertedGiftsAdapter;
    public final ViewModelLazy<GiftsViewModel> giftsViewModel$delegate;
    /**
     * By ViewModelLazy's argument order, the three suppliers give the store, the factory and the
     * creation extras. The ProfileViewModel is fetched or created only on the first getValue call.
     */
    public final ViewModelLazy<ProfileViewModel> mainViewModel$delegate =
            new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
                    new GiftsOwnerSupplier(this, 0),
                    new GiftsOwnerSupplier(this, 2),
                    new GiftsOwnerSupplier(this, 1));

    public ConvertedGiftsFragment() {
        // The screen view model is scoped to an owner that is resolved lazily
        GiftsOwnerSupplier ownerSupplier = new GiftsOwnerSupplier(this, 3);
        // In NONE mode the owner is computed on first access with no locking, so the initializer
        // runs once only if every access comes from one thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerInitializer(6, ownerSupplier));
        // All three suppliers are handed the same ownerLazy, so store, factory and extras are all
        // built from one lazily resolved owner.
        giftsViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GiftsViewModel.class),
                new ViewModelSupplier(13, ownerLazy),
                new StoreSupplier(this, 6, ownerLazy),
                new ViewModelSupplier(14, ownerLazy));
    }

    /**
     * Both getters return the lazy wrappers rather than the view models, so callers must call
     * getValue to obtain or create the instance.
     */
    public final ViewModelLazy<GiftsViewModel> getGiftsViewModel() {
        return giftsViewModel$delegate;
    }

    public final ViewModelLazy<ProfileViewModel> getSharedViewModel() {
        return mainViewModel$delegate;
    }

    /**
     * The first page's load state: the loading view shows while it loads, and a failed load shows
     * the failure alert.
     */
    public final void handleListState(LoadState state) {
        // The binding exists only while the view does, so calling this before the view is created
        // or after it is destroyed makes checkNotNull throw.
        ListPanelBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Example: Loading shows the panel, while NotLoading and Error both hide it. After an
        // Error the panel is GONE and only the alert below remains.
        binding.header.root.setVisibility(state instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
        if (state instanceof LoadState.Error) {
            // The paging error is wrapped in a Resource.Failure that carries
            // R.string.error_general as its message resource.
            BaseScreenFragment.showFailureAlert(this, new Resource.Failure(((LoadState.Error) state).getError(), null, R.string.error_general, 0));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BaseScreenFragment.applyInsetsFlag(requireActivity().findViewById(R.id.mainToolbar), false);
        // Runs on every view creation, so load is requested again each time this screen's view is
        // rebuilt.
        mainViewModel$delegate.getValue().load();
        this.convertedGiftsAdapter = new ConvertedGiftsAdapter(new EventHandler(2, this));

        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView list = ((ListPanelBinding) binding).list;
        // Both spacings are read from dimension resources as whole pixel sizes.
        list.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.mediumSpace), getResources().getDimensionPixelSize(R.dimen.mediumXSpace)));
        ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        RecyclerView recyclerView = ((ListPanelBinding) binding2).list;
        ConvertedGiftsAdapter convertedGiftsAdapter = this.convertedGiftsAdapter;
        if (convertedGiftsAdapter != null) {
            recyclerView.setAdapter(convertedGiftsAdapter);
            // The collector is launched in the view lifecycle scope, so it is cancelled when the
            // view is destroyed and a fresh one starts with the next view.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> LifecycleGiftsCollectorKt.collectLifecycleGifts(this, c));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("convertedGiftsAdapter");
            throw null;
        }
    }

    @Override
    public final ListPanelBinding createBinding(ViewGroup parent) {
        // Inflated against the parent for layout params but not attached; attaching is left to the
        // fragment.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_list_panel, parent, false);
        // i holds the ID being looked up, so the exception names giftsView when that view is
        // missing and list otherwise.
        int i = R.id.giftsView;
        View childViewById = ViewBindings.findChildViewById(inflate, R.id.giftsView);
        if (childViewById != null) {
            ContentBinding bind = ContentBinding.bind(childViewById);
            i = R.id.list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.list);
            if (recyclerView != null) {
                return new ListPanelBinding((ConstraintLayout) inflate, bind, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
