package app.onboarding.steps;

import com.dalvobex.multiflex.ui.onboarding.contract.ContractActivity;

public final class ContractActivityProvider extends z5.j_2 implements y5.a_2 {
    public final int mode;
    public final ContractActivity activity;

    public ContractActivityProvider(ContractActivity contractActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = contractActivity;
    }

    @Override
    public final Object a() {
        // mode picks the accessor: 0 uses l(), 1 uses h(), any other value uses a().
        switch (this.mode) {
            case 0:
                return this.activity.l();
            case 1:
                return this.activity.h();
            default:
                return this.activity.a();
        }
    }
}
