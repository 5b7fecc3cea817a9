/*
 * Supplies, by index, what a shared ViewModel lookup needs on the coupons filter screen: the host
 * activity's ViewModelStore, its default creation extras, its default factory, or the fragment
 * itself for any other index. Indexes 0 to 2 go through requireActivity, so they throw while the
 * fragment is not attached.
 */
package app.ui;

import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFilterFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentValueProvider extends Lambda implements Function0 {
    public final int index;
    public final CouponsFilterFragment fragment;

    public FragmentValueProvider(CouponsFilterFragment couponsFilterFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = couponsFilterFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // requireActivity() is called again on each invoke.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return this.fragment;
        }
    }
}
