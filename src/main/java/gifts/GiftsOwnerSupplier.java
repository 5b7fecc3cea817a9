package gifts;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Producers for the view model lazies of a gifts screen, chosen by kind: 0 the activity's view
 * model store, 1 its creation extras, 2 its view model factory (activity-scoped view models); any
 * other kind the fragment itself (the owner of a fragment-scoped view model).
 */
public final class GiftsOwnerSupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public GiftsOwnerSupplier(Fragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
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
