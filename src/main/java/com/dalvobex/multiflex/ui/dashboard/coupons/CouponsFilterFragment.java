/*
 * Shows coupon filter options in a fixed, non-scrolling list with dividers, plus an apply button.
 * The fragment holds two view models: a PreferenceViewModel, whose store and extras both come from
 * one lazily resolved owner, and a ProfileViewModel, which is loaded when the view is created.
 * onViewCreated starts with an empty adapter, wires the button action and launches
 * CouponsFilterLifecycleCollector in the view's lifecycle scope. createBinding checks the layout
 * before any of this runs.
 */
package com.dalvobex.multiflex.ui.dashboard.coupons;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.ButtonContainerView;

import androidx.core.content.ContextCompat;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import app.binding.ButtonListBinding;

import decoration.DividerDecoration;

import app.ui.CouponFilterAdapter;
import app.ui.CouponsFilterFragmentBase;
import app.ui.CouponsFilterLifecycleCollector;
import app.ui.EventHandler;
import app.ui.FragmentValueProvider;
import app.ui.PreferenceViewModel;
import app.ui.StoreSupplier;
import app.ui.ValueProvider;
import app.ui.ViewModelSupplier;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.coroutines.ProfileViewModel;

import ui.base.BaseScreenFragment;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Filter screen whose binding holds only the button container and the RecyclerView.
 */
public final class CouponsFilterFragment extends CouponsFilterFragmentBase<ButtonListBinding> {
    /**
     * Replaced with a new empty adapter on every onViewCreated, and null before the first view is
     * created.
     */
    public CouponFilterAdapter couponsFilterAdapter;
    /**
     * The store and extras producers share one Lazy, so the owner they both read is resolved at
     * most once.
     */
    public final ViewModelLazy filterViewModel;
    public final ViewModelLazy sharedViewModel;

    public CouponsFilterFragment() {
        // Mode value passed to the FragmentValueProvider that yields the filter view model's
        // owner.
        final int i = 3;
        FragmentValueProvider fragmentValueProvider = new FragmentValueProvider(this, i);
        // NONE skips synchronization. This relies on the lazy being read only from the main
        // thread, where view model lookup happens.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, fragmentValueProvider);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(PreferenceViewModel.class);
        ViewModelSupplier storeProducer = new ViewModelSupplier(0, lazy);
        ViewModelSupplier extrasProducer = new ViewModelSupplier(1, lazy);
        StoreSupplier factoryProducer = new StoreSupplier(this, 0, lazy);
        this.filterViewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        KClass clazz = Reflection.getOrCreateKotlinClass(ProfileViewModel.class);
        FragmentValueProvider storeProducer2 = new FragmentValueProvider(this, 0);
        FragmentValueProvider factoryProducer2 = new FragmentValueProvider(this, 2);
        FragmentValueProvider extrasProducer2 = new FragmentValueProvider(this, 1);
        // The argument order is (class, store, factory, extras), so mode 2 fills the factory slot
        // and mode 1 the extras slot.
        this.sharedViewModel = new ViewModelLazy(clazz, storeProducer2, factoryProducer2, extrasProducer2);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        final int i = 0;
        View viewFindViewById = requireActivity().findViewById(R.id.appBarLayout);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        // Insets are applied using both the activity's app bar and this screen's button container.
        BaseScreenFragment.applyInsets(viewFindViewById, this.binding.buttons);
        ((ProfileViewModel) this.sharedViewModel.getValue()).load();
        // The adapter starts empty, and item events go to EventHandler with mode 0.
        this.couponsFilterAdapter = new CouponFilterAdapter(new ArrayList(), new EventHandler(0, this));
        this.binding.list.setAdapter(this.couponsFilterAdapter);
        requireContext();
        // Vertical list that does not scroll on its own
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        this.binding.list.setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView = this.binding.list;
        // checkNotNull throws if the divider drawable cannot be resolved.
        Drawable drawableB = ContextCompat.getDrawable(requireContext(), R.drawable.divider);
        Intrinsics.checkNotNull(drawableB);
        recyclerView.addItemDecoration(new DividerDecoration(drawableB));
        ButtonContainerView buttonContainerView = this.binding.buttons;
        buttonContainerView.setTitle(getString(R.string.coupons_filter_apply));
        // Mode 0 selects the apply action run when the button is clicked.
        buttonContainerView.setOnClickAction(new ValueProvider(this, i));
        // getViewLifecycleOwner's scope cancels the collector when the view is destroyed, even
        // while the fragment itself lives on.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CouponsFilterLifecycleCollector(this, null, this));
    }

    /**
     * Six ids are checked, but only buttons and recyclerView are kept in the binding. The
     * guidelines, contentLayout and titleTextView only have to be present.
     */
    @Override
    public final ButtonListBinding createBinding(ViewGroup container) {
        View viewInflate = getLayoutInflater().inflate(R.layout.view_button_list, container, false);
        int i = R.id.buttons;
        ButtonContainerView buttonContainerView = (ButtonContainerView) ViewBindings.findChildViewById(viewInflate, R.id.buttons);
        if (buttonContainerView != null) {
            i = R.id.centerVGuidelineDown;
            if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.centerVGuidelineDown)) != null) {
                i = R.id.centerVGuidelineUp;
                if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.centerVGuidelineUp)) != null) {
                    i = R.id.contentLayout;
                    View viewT = ViewBindings.findChildViewById(viewInflate, R.id.contentLayout);
                    if (viewT != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) viewT;
                        i = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.recyclerView);
                        if (recyclerView != null) {
                            i = R.id.titleTextView;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.titleTextView)) != null) {
                                return new ButtonListBinding((ConstraintLayout) viewInflate, buttonContainerView, recyclerView);
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the lookup that failed. For example, a missing titleTextView gives
        // "Missing required view with ID: " followed by that resource's full name.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
