package app.onboarding.steps;

import com.dalvobex.multiflex.ui.onboarding.contract.ContractFragment;

public final class ContractFragmentProvider extends z5.j_2 implements y5.a_2 {
    public final int mode;
    public final ContractFragment fragment;

    public ContractFragmentProvider(ContractFragment contractFragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = contractFragment;
    }

    @Override
    public final Object a() {
        // mode picks the accessor on V(): 0 uses h(), 1 uses a(), anything else uses l(). This
        // differs from ContractActivityProvider's order.
        switch (this.mode) {
            case 0:
                return this.fragment.V().h();
            case 1:
                return this.fragment.V().a();
            default:
                return this.fragment.V().l();
        }
    }
}
