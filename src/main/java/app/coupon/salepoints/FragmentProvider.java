/*
 * Supplies, by a fixed kind code, one of the objects a view-model lookup needs for a
 * SalePointsFragment: the host activity's ViewModelStore, its default creation extras or factory,
 * the fragment's arguments Bundle, or the fragment itself. Each instance answers one kind, set at
 * construction, and computes the value again on every invoke call.
 */
package app.coupon.salepoints;

import android.os.Bundle;

import com.dalvobex.multiflex.ui.dashboard.coupons.salepoints.SalePointsFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final int kind;
    public final SalePointsFragment fragment;


    public FragmentProvider(SalePointsFragment salePointsFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = salePointsFragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // requireActivity throws IllegalStateException while the fragment is not attached,
                // so kinds 0 to 2 work only after attach.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                {
                    Fragment owner = this.fragment;
                    Bundle arguments = owner.getArguments();
                    // A fragment opened without arguments fails here instead of yielding null.
                    if (arguments == null) {
                        throw new IllegalStateException("Fragment " + owner + " has null arguments");
                    }
                    return arguments;
                }
            default:
                // Any kind outside 0 to 3 returns the fragment itself.
                return this.fragment;
        }
    }
}
