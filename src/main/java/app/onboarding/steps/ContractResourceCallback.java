/*
 * Turns a contract resource outcome into navigation or an alert for the given ContractFragment,
 * through ResourceCallback's onSuccess and onFailure hooks.
 */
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
        // Fails fast on a null resource; the success payload itself is never read.
        Intrinsics.checkNotNullParameter(resource, "resource");
        ContractFragment contractFragment = this.fragment;
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the result arrives.
        Context context = contractFragment.requireContext();
        Intent intent = new Intent(context, SplashActivity.class);
        // Splash becomes the root of a fresh task with an empty back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The flags set above remove the existing task's activities, so the user cannot navigate
        // back into the contract screen.
        context.startActivity(intent);
    }

    @Override
    public final void onFailure(Failure failure) {
        // Same null check as onSuccess, applied to the failure.
        Intrinsics.checkNotNullParameter(failure, "failure");
        BaseScreenFragment.showFailureAlert(this.fragment, failure);
    }
}
