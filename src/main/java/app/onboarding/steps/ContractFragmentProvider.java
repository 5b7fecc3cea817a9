package app.onboarding.steps;

import com.dalvobex.multiflex.ui.onboarding.contract.ContractFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContractFragmentProvider extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final ContractFragment fragment;

    public ContractFragmentProvider(ContractFragment contractFragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = contractFragment;
    }

    @Override
    public final Object invoke() {
        // mode picks the accessor on the activity: 0 the store, 1 the extras, anything else the
        // factory. This differs from ContractActivityProvider's order.
        switch (this.mode) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
