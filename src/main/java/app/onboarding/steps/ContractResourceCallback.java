package app.onboarding.steps;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;

import com.dalvobex.multiflex.ui.onboarding.contract.ContractFragment;
import com.dalvobex.multiflex.ui.splash.SplashActivity;

import resource.Resource.Failure;
import resource.Resource.Success;

import app.callback.ResourceCallback;
import ui.base.BaseScreenFragment;

public final class ContractResourceCallback extends ResourceCallback {
    public final int mode;
    public final ContractFragment fragment;

    public ContractResourceCallback(ContractFragment contractFragment, int mode) {
        this.mode = mode;
        this.fragment = contractFragment;
    }

    /**
     * Every mode behaves the same. Success restarts at the splash screen; failure goes to
     * showFailureAlert.
     */
    @Override
    public final void onSuccess(Success resource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        ContractFragment contractFragment = this.fragment;
        Context context = contractFragment.requireContext();
        Intent intent = new Intent(context, SplashActivity.class);
        // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK (0x10000000 | 0x8000), so
        // splash becomes the root of a fresh task with an empty back stack.
        intent.setFlags(268468224);
        context.startActivity(intent);
    }

    @Override
    public final void onFailure(Failure failure) {
        Intrinsics.checkNotNullParameter(failure, "failure");
        BaseScreenFragment.showFailureAlert(this.fragment, failure);
    }
}
