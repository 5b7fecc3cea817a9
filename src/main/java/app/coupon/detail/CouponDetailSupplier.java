/*
 * Supplies, by kind, what a view model lookup or an argument read needs: 0 gives the activity's
 * ViewModelStore, 1 its default creation extras, 2 its default factory, 3 the fragment's argument
 * bundle, and any other kind the fragment itself. Kinds 0 to 2 are tied to the hosting activity,
 * so view models built from them are shared across that activity's fragments.
 */
package app.coupon.detail;

import android.os.Bundle;

import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CouponDetailSupplier extends Lambda implements Function0 {

    // --------------------------------------------------------------------------------------------
    // fields
    public final int kind;
    public final CouponDetailFragment fragment;

    // --------------------------------------------------------------------------------------------
    // constructors
    public CouponDetailSupplier(CouponDetailFragment fragment, int kind) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 3: {
                Fragment owner = fragment;
                Bundle extras = owner.getArguments();
                // Missing arguments throw at once rather than giving null to the reader.
                if (extras == null)
                    throw new IllegalStateException("Fragment " + owner + " has null arguments");
                return extras;
            }
            default:
                return this.fragment;
        }
    }
}
