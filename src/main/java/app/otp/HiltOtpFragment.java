/*
 * Supplies the dependency-injection plumbing for the OTP screen fragment through Dagger Hilt: a
 * lazily created component manager, a wrapped context that getContext and the layout inflater go
 * through, a one-time injection step on attach, and a view-model factory routed through the
 * injection library. generatedComponent builds the FragmentComponentManager under double-checked
 * locking, and onAttach uses it to get the FragmentGraph. initializeComponentContext must run
 * before componentContext is read, so getContext and both onAttach overloads call it first. The
 * injected flag keeps the injection block to a single run, even if both onAttach overloads run
 * during one attach.
 */
package app.otp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalvobex.multiflex.ui.onboarding.otp.OtpFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.di.FragmentGraph;

import androidx.viewbinding.ViewBinding;

import ui.base.BaseScreenFragment;

import app.data.DeviceInfoProvider;

public abstract class HiltOtpFragment<VB extends ViewBinding> extends BaseScreenFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Wraps the base context so lookups through it can reach this fragment's component; created
     * once by initializeComponentContext and then returned by getContext.
     */
    public FragmentContextWrapper componentContext;

    public boolean disableGetContext;

    /**
     * volatile so that the unlocked first check in generatedComponent sees a manager fully built
     * by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Set on the first onAttach, so that a later onAttach skips the injection block.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // The wrapper is built once. disableGetContext keeps whether the get-context fix is off for the base
        // context present at that moment.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and disableGetContext is false.
        // Otherwise it returns the wrapper, never the base context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper of itself, so views inflated for this fragment
        // see the component context instead of the plain activity context.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // A fragment reattached to a different activity would still hold a wrapper around the old
        // one, so the check fails; on the first attach no wrapper exists yet and it passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initializeComponentContext();
        // The flag is checked and set before the component is fetched, so if the other onAttach
        // overload runs for the same attach it skips this block.
        if (!injected) {
            injected = true;
            FragmentGraph injector = (FragmentGraph) generatedComponent();
            OtpFragment otpFragment = (OtpFragment) this;
            DeviceInfoProvider deviceInfoProvider = (DeviceInfoProvider) injector.parent.deviceInfoProviderProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            FragmentGraph injector = (FragmentGraph) generatedComponent();
            OtpFragment otpFragment = (OtpFragment) this;
            DeviceInfoProvider deviceInfoProvider = (DeviceInfoProvider) injector.parent.deviceInfoProviderProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be created through the component, with the
        // superclass factory passed along as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
