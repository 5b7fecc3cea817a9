package app.onboarding.steps;

import android.content.Context;
import android.content.Intent;

import com.dalvobex.multiflex.ui.onboarding.contract.ContractFragment;
import com.dalvobex.multiflex.ui.splash.SplashActivity;

import resource.Failure;
import resource.SuccessResource;
import ui.base.BaseScreenFragment;

public final class ContractResourceCallback extends b6.l_2 {
    public final int mode;
    public final ContractFragment fragment;

    public ContractResourceCallback(ContractFragment contractFragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = contractFragment;
    }

    /**
     * Every mode behaves the same. Success restarts at the splash screen; failure goes to
     * showScreenFailure.
     */
    @Override
    public final void K(SuccessResource resource) {
        z5.i_2.e("resource", resource);
        ContractFragment contractFragment = this.fragment;
        Context context = contractFragment.W();
        Intent intent = new Intent(context, SplashActivity.class);
        // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK (0x10000000 | 0x8000), so
        // splash becomes the root of a fresh task with an empty back stack.
        intent.setFlags(268468224);
        context.startActivity(intent);
    }

    @Override
    public final void s(Failure failure) {
        z5.i_2.e("failure", failure);
        BaseScreenFragment.showScreenFailure(this.fragment, failure);
    }
}
