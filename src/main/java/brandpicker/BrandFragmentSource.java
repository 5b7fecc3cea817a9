package brandpicker;

import android.os.Bundle;

import com.dalvobex.multiflex.ui.dashboard.gifts.garvetra.GarveTraFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Producers for the brand picker's lazies, chosen by kind: 0 the activity's view model store, 1
 * its creation extras, 2 its view model factory, 3 the fragment's arguments (the navigation
 * arguments), any other kind the fragment itself.
 */
public final class BrandFragmentSource extends Lambda implements Function0 {
    public final GarveTraFragment fragment;
    public final int kind;

    public BrandFragmentSource(GarveTraFragment fragment, int kind) {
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
            case 3: {
                Bundle arguments = this.fragment.getArguments();
                // The navigation arguments are required; a fragment started without them fails here.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
                }
                return arguments;
            }
            default:
                return this.fragment;
        }
    }
}
