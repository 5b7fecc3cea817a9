package ui.base;

import app.coroutines.ActivityContextListener;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import systembars.ClearAccountListener;
import systembars.DefaultScrims;
import systembars.EdgeToEdgeApi26;
import systembars.EdgeToEdgeApi29;
import systembars.EdgeToEdgeImpl;
import systembars.EdgeToEdgeLegacy;
import systembars.SystemBarDefaults;

import callbacks.GiftsCollectCallback;

import com.dalvobex.multiflex.data.type.AlertDurationType;
import com.dalvobex.multiflex.data.type.AlertType;
import com.dalvobex.multiflex.data.type.ErrorCodeType;
import com.dalvobex.multiflex.ui.onboarding.contract.ContractActivity;

import alerts.AlertPresenter;

import app.ui.listeners.ClickListener;

import app.ui2.WarningDialogFragment;

import compat.CompatActivity;

import errors.ForbiddenErrorThrowable;
import errors.GdprContractApproveRequiredThrowable;
import errors.UserContractApproveRequiredThrowable;

import java.util.Objects;

import extensions.FragmentExtensions;

import bindings.LayoutBinding;

import logging.Logger;

import resource.GiftsClickListener;
import resource.GiftsLoading;
import resource.GiftsStatusAdapter;
import resource.GiftsSuccess;

import savedstate.DelegateStateProvider;
import savedstate.StateRegistry;

import checks.NullChecks;

/**
 * Base screen that sets up the system bars, installs the binding's root as content view and turns
 * resource results into callbacks, dialogs or progress changes.
 */
public abstract class BaseActivity extends CompatActivity {
    public LayoutBinding binding;

    public BaseActivity() {
        ((StateRegistry) stateController.registry).registerProvider("androidx:appcompat", new DelegateStateProvider(this));
        addContextListener(new ActivityContextListener(this, 4));

        float density = Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so subclasses can act before any base setup happens.
        onPreCreate();
        super.onCreate(savedInstanceState);

        // Two listeners are built, one with zero scrims and one with the default light and dark
        // scrims; setUp receives them in this order.
        ClearAccountListener clearAccountListener = new ClearAccountListener(0, 0, SystemBarDefaults.detectDarkMode);
        ClearAccountListener accountListener1 = new ClearAccountListener(DefaultScrims.light, DefaultScrims.dark, SystemBarDefaults.detectDarkMode);

        View view = getWindow().getDecorView();
        NullChecks.checkValue("window.decorView", view);

        Resources resources = view.getResources();
        NullChecks.checkValue("view.resources", resources);

        // Dark mode is read twice from the decor view's resources, and both results are passed to
        // setUp.
        boolean booleanValue = (Boolean) SystemBarDefaults.detectDarkMode.invoke(resources);

        Resources resources1 = view.getResources();
        NullChecks.checkValue("view.resources", resources1);

        boolean booleanValue1 = (Boolean) SystemBarDefaults.detectDarkMode.invoke(resources1);

        // Pick the system bar implementation matching the running API level
        EdgeToEdgeImpl edgeToEdge = Build.VERSION.SDK_INT >= 29 ? new EdgeToEdgeApi29() : Build.VERSION.SDK_INT >= 26 ? new EdgeToEdgeApi26() : new EdgeToEdgeLegacy();

        Window window = getWindow();
        NullChecks.checkValue("window", window);

        edgeToEdge.setUp(clearAccountListener, accountListener1, window, view, booleanValue, booleanValue1);

        // Must be assigned before getBinding is called on the next line, or getBinding throws.
        binding = createBinding();
        View root = getBinding().getRootView();
        NullChecks.checkValue("getRoot(...)", root);
        setContentView(root);
    }

    public abstract LayoutBinding createBinding();

    /**
     * Throws while binding is null, that is, before onCreate has assigned it.
     */
    public final LayoutBinding getBinding() {
        LayoutBinding viewBinding = binding;
        if (viewBinding != null) {
            return viewBinding;
        }
        NullChecks.throwUninitialized("binding");
        // Reached only if throwUninitialized returns, and then it ends in a NullPointerException.
        throw null;
    }

    /**
     * May return null, in which case loading states change nothing on screen.
     */
    public abstract View getProgressView();

    public void onPreCreate() {
    }

    /**
     * Success calls onSuccess and then onComplete. An error ends with onComplete after its own
     * handling. Loading only toggles the progress view and calls no callback. Other subtypes are
     * ignored, and callbacks may be null.
     */
    public final void handleResource(GiftsClickListener resource, boolean showProgress, boolean showError, GiftsCollectCallback callbacks) {
        NullChecks.checkParameter("resource", resource);

        if (resource instanceof GiftsSuccess) {
            GiftsSuccess response = (GiftsSuccess) resource;
            Objects.toString(response.data);
            Logger.debug(new Object[0]);
            if (callbacks != null) {
                callbacks.onSuccess(response);
            }

            if (callbacks != null) {
                callbacks.onComplete();
            }
        } else if (resource instanceof GiftsStatusAdapter) {
            resource.toString();
            Logger.error(new Object[0]);

            GiftsStatusAdapter error = (GiftsStatusAdapter) resource;

            // When showError is true, forbidden and contract errors get a dialog or the contract
            // screen instead of onFailure. When it is false, every error goes to onFailure.
            if (showError) {

                Throwable errorThrowable = error.error;

                if (errorThrowable instanceof ForbiddenErrorThrowable) {
                    final WarningDialogFragment warningDialogFragment = new WarningDialogFragment();
                    warningDialogFragment.show(fragmentManager(), null);
                } else {
                    boolean isUserContractError = errorThrowable instanceof UserContractApproveRequiredThrowable;
                    boolean isGdprContractError = errorThrowable instanceof GdprContractApproveRequiredThrowable;

                    if (isUserContractError || isGdprContractError) {
                        int errorCode = isUserContractError
                                ? ErrorCodeType.USER_CONTRACT_APPROVAL_REQUIRED.getCode()
                                : ErrorCodeType.GDPR_CONTRACT_APPROVAL_REQUIRED.getCode();

                        // The error code tells the contract screen which approval is required.
                        Intent intent = new Intent(this, ContractActivity.class);
                        intent.putExtra("extra_error_code", errorCode);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        FragmentExtensions.launch(this, intent, false);
                    } else {
                        if (callbacks != null) {
                            callbacks.onFailure(error);
                        }
                    }
                }
            } else {
                if (callbacks != null) {
                    callbacks.onFailure(error);
                }
            }

            if (callbacks != null) {
                callbacks.onComplete();
            }
        } else if (resource instanceof GiftsLoading) {
            Logger.verbose(new Object[0]);

            if (showProgress) {

                View progressView = getProgressView();

                if (progressView != null) {

                    int progressViewVisibility;
                    if (((GiftsLoading) resource).loading) {
                        // 0 is View.VISIBLE and 8 is View.GONE.
                        progressViewVisibility = 0;
                    } else {
                        progressViewVisibility = 8;
                    }

                    progressView.setVisibility(progressViewVisibility);
                }
            }
        }
    }

    // Bits in flags select the default value for the matching argument
    public static void handleResourceDefault(BaseActivity baseActivity, GiftsClickListener resource, GiftsCollectCallback callbacks, int flags) {
        // Only bit 8 is read: when set, callbacks is replaced by null. Progress and error display
        // are always on.
        baseActivity.handleResource(resource, true, true, (flags & 8) != 0 ? null : callbacks);
    }

    // Bits in flags select the default value for the matching argument
    public static void showFailureAlert(BaseActivity baseActivity, GiftsStatusAdapter failure, String message, Long duration, boolean tapToDismissEnabled, String title, ClickListener listener, int flags) {
        // Flag bits: 2 clears message, 4 uses the MIDDLE duration, 8 turns the fifth alert
        // argument on, 16 disables tap to dismiss, 32 clears title and 64 clears listener.
        if ((flags & 2) != 0) {
            message = null;
        }

        Long longValue;
        if ((flags & 4) != 0) {
            longValue = AlertDurationType.MIDDLE.getDurationMillis();
        } else {
            longValue = duration;
        }

        // This value comes only from bit 8, since no parameter supplies it.
        boolean z7 = (flags & 8) != 0;
        boolean z8 = (flags & 16) != 0 ? false : tapToDismissEnabled;

        if ((flags & 32) != 0) {
            title = null;
        }

        if ((flags & 64) != 0) {
            listener = null;
        }

        NullChecks.checkParameter("failure", failure);

        // Fallback order is the explicit message, then failure.message, then the string resource
        // failure.messageRes.
        if (message == null && (message = failure.message) == null) {
            message = baseActivity.getString(failure.messageRes);
            NullChecks.checkValue("getString(...)", message);
        }

        // An empty message shows no alert at all.
        if (message.length() > 0) {
            AlertPresenter.showAlert(baseActivity, AlertType.ERROR, message, null, longValue, z7, title, z8, listener);
        }
    }
}
