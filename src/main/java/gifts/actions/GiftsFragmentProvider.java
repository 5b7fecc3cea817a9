/*
 * Supplies values for GiftsFragment's view-model lookups lazily, reading them on each invoke
 * rather than at construction. requireActivity() is therefore reached only when a value is asked
 * for, and it throws IllegalStateException if the fragment is not attached to an activity at that
 * time. The kinds that read from the activity hand out the activity's own store, creation extras
 * and factory.
 */
package gifts.actions;

import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * kinds 0 to 2 return values from fragment.requireActivity(). Any other kind returns the fragment
 * itself.
 */
public final class GiftsFragmentProvider extends Lambda implements Function0 {

    public final GiftsFragment fragment;
    public final int kind;


    public GiftsFragmentProvider(GiftsFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object object;

        switch (this.kind) {
            case 0:
                object = this.fragment.requireActivity().getViewModelStore();
                break;
            case 1:
                object = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                break;
            case 2:
                object = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                break;
            default:
                object = this.fragment;
                break;
        }

        return object;
    }
}
