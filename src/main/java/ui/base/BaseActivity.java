/*
 * Base for view-binding activities. onCreate runs the onPreCreate hook, turns on edge-to-edge
 * drawing and sets the root of the subclass's binding as the content view. handleResource acts on
 * a Resource by its kind. Successes and most failures go to the optional callbacks, while some
 * failures open a warning dialog or the contract screen instead. Loading states show or hide the
 * subclass's progress view. showFailureAlert turns a failure into an error alert, and the class
 * also supplies the Hilt component and view model factory used by the activity and its fragments.
 */
package ui.base;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.callback.ResourceCallback;

import com.dalvobex.multiflex.data.type.AlertDurationType;
import com.dalvobex.multiflex.data.type.AlertType;
import com.dalvobex.multiflex.data.type.ErrorCodeType;
import com.dalvobex.multiflex.ui.onboarding.contract.ContractActivity;

import alerts.AlertPresenter;

import app.ui.listeners.ClickListener;

import app.dialog.WarningDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import errors.ForbiddenErrorThrowable;
import errors.GdprContractApproveRequiredThrowable;
import errors.UserContractApproveRequiredThrowable;

import java.util.Objects;

import app.util.FragmentExtensions;

import kotlin.jvm.internal.Intrinsics;

import resource.Resource;

import timber.log.Timber;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Assigned in onCreate from createBinding; read it through getBinding, which throws while it
     * is still null.
     */
    public VB binding;
    /**
     * volatile so that the double-checked lazy creation in componentManager never hands another
     * thread a half-built manager.
     */
    private volatile ActivityComponentManager activityComponentManager;

    public BaseActivity() {
        float density = Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The hook runs before super.onCreate, so subclass setup happens ahead of the framework's
        // creation step and before any view is inflated.
        onPreCreate();
        super.onCreate(savedInstanceState);

        // Content is laid out behind the system bars, with the bars' scrims chosen for light and
        // dark mode.
        EdgeToEdge.enable(this);

        // Created only after edge-to-edge is on; its root then becomes the whole content view.
        binding = createBinding();
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        setContentView(root);
    }

    public abstract VB createBinding();

    /**
     * Throws an uninitialized-property exception if called before onCreate has assigned binding.
     */
    public final VB getBinding() {
        VB viewBinding = binding;
        if (viewBinding != null) {
            return viewBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * May return null, in which case handleResource leaves progress display alone.
     */
    public abstract View getProgressView();

    public void onPreCreate() {
    }

    /**
     * callbacks may be null; then only logging and the UI effects happen. A success calls
     * onSuccess and then onComplete, every failure ends with onComplete, and loading never calls
     * onComplete.
     */
    public final void handleResource(Resource resource, boolean showProgress, boolean showError, ResourceCallback callbacks) {
        Intrinsics.checkNotNullParameter(resource, "resource");

        if (resource instanceof Resource.Success) {
            Resource.Success response = (Resource.Success) resource;
            Timber.d("Success: %s", Objects.toString(response.data));
            if (callbacks != null) {
                callbacks.onSuccess(response);
            }

            if (callbacks != null) {
                callbacks.onComplete();
            }
        } else if (resource instanceof Resource.Failure) {
            Timber.e("Failure: %s", resource.toString());

            Resource.Failure error = (Resource.Failure) resource;

            // With showError on, three failure kinds never reach onFailure: forbidden opens a
            // WarningDialogFragment, and either contract-approval error opens ContractActivity.
            // Every other failure, and every failure when showError is off, goes to onFailure.
            if (showError) {

                Throwable errorThrowable = error.error;

                if (errorThrowable instanceof ForbiddenErrorThrowable) {
                    final WarningDialogFragment warningDialogFragment = new WarningDialogFragment();
                    warningDialogFragment.show(getSupportFragmentManager(), null);
                } else {
                    boolean isUserContractError = errorThrowable instanceof UserContractApproveRequiredThrowable;
                    boolean isGdprContractError = errorThrowable instanceof GdprContractApproveRequiredThrowable;

                    // The user check is made first, so a throwable matching both classes gets the
                    // user contract code.
                    if (isUserContractError || isGdprContractError) {
                        int errorCode = isUserContractError
                                ? ErrorCodeType.USER_CONTRACT_APPROVAL_REQUIRED.getCode()
                                : ErrorCodeType.GDPR_CONTRACT_APPROVAL_REQUIRED.getCode();

                        Intent intent = new Intent(this, ContractActivity.class);
                        // The required contract travels as the int extra "extra_error_code".
                        intent.putExtra("extra_error_code", errorCode);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        FragmentExtensions.openActivity(this, intent, false);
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

            // Also runs for failures that were sent to the dialog or the contract screen, so
            // callers always see completion.
            if (callbacks != null) {
                callbacks.onComplete();
            }
        } else if (resource instanceof Resource.Loading) {
            Timber.v("Loading: %s", resource.toString());

            if (showProgress) {

                View progressView = getProgressView();

                if (progressView != null) {

                    int progressViewVisibility;
                    // True shows the progress view; false uses GONE, so the hidden view takes no
                    // layout space.
                    if (((Resource.Loading) resource).loading) {
                        progressViewVisibility = View.VISIBLE;
                    } else {
                        progressViewVisibility = View.GONE;
                    }

                    progressView.setVisibility(progressViewVisibility);
                }
            }
        }
    }

    // Bits in flags select the default value for the matching argument
    public static void handleResourceDefault(BaseActivity baseActivity, Resource resource, ResourceCallback callbacks, int flags) {
        // Progress and error handling are always on here, and only bit 8 is read: when it is set,
        // callbacks is dropped, so the result is only logged and shown.
        baseActivity.handleResource(resource, true, true, (flags & 8) != 0 ? null : callbacks);
    }

    // Bits in flags select the default value for the matching argument
    public static void showFailureAlert(BaseActivity baseActivity, Resource.Failure failure, String message, Long duration, boolean tapToDismissEnabled, String title, ClickListener listener, int flags) {
        // Flag bits: 2 clears message, 4 uses the MIDDLE duration, 8 turns showIcon on, 16
        // disables tap to dismiss, 32 clears title and 64 clears listener.
        if ((flags & 2) != 0) {
            message = null;
        }

        Long durationMillis;
        if ((flags & 4) != 0) {
            durationMillis = AlertDurationType.MIDDLE.getDurationMillis();
        } else {
            durationMillis = duration;
        }

        boolean showIcon = (flags & 8) != 0;
        boolean tapToDismiss = (flags & 16) != 0 ? false : tapToDismissEnabled;

        if ((flags & 32) != 0) {
            title = null;
        }

        if ((flags & 64) != 0) {
            listener = null;
        }

        Intrinsics.checkNotNullParameter(failure, "failure");

        // The text comes from the explicit message if there is one, otherwise from
        // failure.message, and otherwise from the string resource failure.messageRes. With flags
        // 124 from BaseScreenFragment, the message argument is null, so the failure's own text is
        // used.
        if (message == null && (message = failure.message) == null) {
            message = baseActivity.getString(failure.messageRes);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        }

        // An empty resolved message shows no alert at all.
        if (message.length() > 0) {
            AlertPresenter.showAlert(baseActivity, AlertType.ERROR, message, null, durationMillis, showIcon, title, tapToDismiss, listener);
        }
    }

    /**
     * The activity's component (ActivityGraph), through which its fragments and view models are
     * injected.
     */
    public ActivityComponentManager componentManager() {
        // Double-checked locking. The inner recheck stops two threads that both pass the outer
        // null test from each creating a manager, so the activity keeps one.
        if (activityComponentManager == null) {
            synchronized (this) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public Object generatedComponent() {
        // Built lazily by the manager on first request.
        return componentManager().generatedComponent();
    }

    /**
     * View models come from the graph (ViewModelGraph) when the application provides one.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A plain default factory is used when the application is not a Hilt component holder.
        // Otherwise Hilt wraps the default factory, which still serves view models Hilt does not
        // provide.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return super.getDefaultViewModelProviderFactory();
        }
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
