/*
 * Lets the user pick a brand or a tag. The brand and tag arrays from the navigation args are
 * copied into GarveTraViewModel. A RecyclerView adapter then shows the brands, and
 * TagSelectionView shows the tags. ProfileViewModel is loaded and its cache-clearing coroutine is
 * launched when the view is created, and the same coroutine is launched again when the view is
 * destroyed. Both launches run in the view model's scope, not the view's.
 */
package com.dalvobex.multiflex.ui.dashboard.gifts.garvetra;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.gift.expense.BrandAdapter;

import garvetra.args.GarveTraFragmentArgs;
import brandpicker.GarveTraViewModel;
import brandpicker.BrandClickHandler;
import brandpicker.BrandFragmentSource;

import kotlin.collections.ArraysKt;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.TagSelectionView;

import androidx.core.content.ContextCompat;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.binding.TagSelectionBinding;

import decoration.DividerDecoration;

import app.ui.StoreSupplier;
import app.ui.ViewModelSupplier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

import androidx.navigation.NavArgsLazy;

import app.coroutines.ClearCacheCoroutineKt;
import app.coroutines.ProfileViewModel;

import ui.base.BaseScreenFragment;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelKt;

/**
 * Brand picker: brands are shown as a list and tags in a tag selector, both taken from the
 * GarveTraFragmentArgs read through navArgsLazy.
 */
public final class GarveTraFragment extends BaseScreenFragment<TagSelectionBinding> {
    /**
     * Assigned in onViewCreated. Reading it before then goes through Kotlin's
     * uninitialized-property check.
     */
    public BrandAdapter brandListAdapter;
    /**
     * One owner Lazy (mode 4) feeds both the store supplier (11) and the extras supplier (12), so
     * they resolve the same owner. The factory comes from StoreSupplier mode 5.
     */
    public final ViewModelLazy brandViewModel;
    public final ViewModelLazy sharedViewModel;
    /**
     * Mode 3 supplies the arguments bundle that GarveTraFragmentArgs is parsed from.
     */
    public final NavArgsLazy navArgsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(GarveTraFragmentArgs.class), new BrandFragmentSource(this, 3));

    public GarveTraFragment() {
        BrandFragmentSource fragmentValueProvider = new BrandFragmentSource(this, 4);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, fragmentValueProvider);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(GarveTraViewModel.class);
        ViewModelSupplier storeProducer = new ViewModelSupplier(11, lazy);
        ViewModelSupplier extrasProducer = new ViewModelSupplier(12, lazy);
        StoreSupplier factoryProducer = new StoreSupplier(this, 5, lazy);
        this.brandViewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        KClass clazz = Reflection.getOrCreateKotlinClass(ProfileViewModel.class);
        BrandFragmentSource storeProducer2 = new BrandFragmentSource(this, 0);
        BrandFragmentSource extrasProducer2 = new BrandFragmentSource(this, 1);
        BrandFragmentSource factoryProducer2 = new BrandFragmentSource(this, 2);
        this.sharedViewModel = new ViewModelLazy(clazz, storeProducer2, factoryProducer2, extrasProducer2);
    }

    @Override
    public final void onDestroyView() {
        // The coroutine is launched in viewModelScope, so it is not cancelled with the view. It is
        // started before super.onDestroyView().
        ProfileViewModel profileViewModel = (ProfileViewModel) this.sharedViewModel.getValue();
        BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ClearCacheCoroutineKt.clearCacheCoroutine(profileViewModel, c));
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View appBarLayout = requireActivity().findViewById(R.id.appBarLayout);
        Intrinsics.checkNotNullExpressionValue(appBarLayout, "findViewById(...)");
        BaseScreenFragment.applyInsetsFlag(appBarLayout, false);
        ViewModelLazy viewModelLazy = this.sharedViewModel;
        ((ProfileViewModel) viewModelLazy.getValue()).load();
        ProfileViewModel profileViewModel = (ProfileViewModel) viewModelLazy.getValue();
        BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ClearCacheCoroutineKt.clearCacheCoroutine(profileViewModel, c));
        ViewModelLazy viewModelLazy2 = this.brandViewModel;
        ((GarveTraViewModel) viewModelLazy2.getValue()).brandList = ArraysKt.toList(((GarveTraFragmentArgs) this.navArgsLazy.getValue()).getBrandList());
        ((GarveTraViewModel) viewModelLazy2.getValue()).tagList = ArraysKt.toList(((GarveTraFragmentArgs) this.navArgsLazy.getValue()).getTagList());
        // BrandClickHandler mode 0 handles brand rows. Mode 1, passed to setTags below, handles
        // tag selection.
        this.brandListAdapter = new BrandAdapter(new BrandClickHandler(this, 0));
        ((TagSelectionBinding) this.binding).list.addItemDecoration(new DividerDecoration(Objects.requireNonNull(ContextCompat.getDrawable(requireContext(), R.drawable.divider))));
        ((TagSelectionBinding) this.binding).list.setAdapter(this.brandListAdapter);
        TagSelectionBinding tagSelectionBinding = (TagSelectionBinding) this.binding;
        // The tags are copied into a new ArrayList, so TagSelectionView does not get the view
        // model's list itself.
        ArrayList tags = new ArrayList((Collection) ((GarveTraViewModel) viewModelLazy2.getValue()).tagList);
        tagSelectionBinding.tagSelection.setTags(tags, new BrandClickHandler(this, 1));
        BrandAdapter brandAdapter = this.brandListAdapter;
        // The field was assigned above. This check throws UninitializedPropertyAccessException
        // only if it is still null here.
        if (brandAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("brandListAdapter");
            throw null;
        }
        List list = ((GarveTraViewModel) viewModelLazy2.getValue()).brandList;
        // Throws if brandList is null, before the adapter is touched.
        Intrinsics.checkNotNullParameter(list, "brandList");
        brandAdapter.brands = list;
        // notifyDataSetChanged is required because brands was replaced directly, which does not
        // tell the RecyclerView anything. Every row is rebound.
        brandAdapter.notifyDataSetChanged();
    }

    @Override
    public final TagSelectionBinding createBinding(ViewGroup container) {
        View viewInflate = getLayoutInflater().inflate(R.layout.view_tag_selection, container, false);
        // i holds the id being looked up. If list is found but tagSelection is missing, the
        // exception names tagSelection.
        int i = R.id.list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.list);
        if (recyclerView != null) {
            i = R.id.tagSelection;
            TagSelectionView tagSelectionView = (TagSelectionView) ViewBindings.findChildViewById(viewInflate, R.id.tagSelection);
            if (tagSelectionView != null) {
                return new TagSelectionBinding((ConstraintLayout) viewInflate, recyclerView, tagSelectionView);
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
