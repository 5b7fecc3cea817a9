/*
 * Supplies values on demand for the fragment's lazy lookups, with one Function0 per index. The
 * activity's view model store, creation extras and factory, the arguments bundle or the fragment
 * itself are read each time invoke runs, not at construction.
 */
package app.gift.expense;

import android.os.Bundle;

import com.dalvobex.multiflex.ui.dashboard.gifts.detail.GiftsDetailFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Index 0 to 2 read from requireActivity(), 3 returns the arguments bundle, and any other index
 * returns the fragment itself.
 */
public final class GiftsDetailLazyProvider extends Lambda implements Function0 {
    public final int index;
    public final GiftsDetailFragment fragment;

    public GiftsDetailLazyProvider(final GiftsDetailFragment fragment, final int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                // Taking the store, extras and factory from the activity gives a view model scoped
                // to the activity, which the fragment shares rather than owns.
                return this.fragment.requireActivity().getViewModelStore();
            }
            case 1: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 2: {
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 3: {
                // Throws IllegalStateException for a fragment created without arguments, so this
                // must not be invoked on one.
                final Bundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
            }
            default: {
                return this.fragment;
            }
        }
    }
}
