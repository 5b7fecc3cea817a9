/*
 * Hosts the contract onboarding step as a Hilt-aware activity with a ContractViewModel. onCreate
 * runs the base setup through onCreateBase, sets the status bar appearance and copies the error
 * code from the launching Intent into the view model. The component manager, holder and binding
 * follow the same pattern as the onboarding activity. There is one lazily created manager, a
 * holder filled on create and cleared on destroy, and a binding that needs both the content
 * include and the fragment container.
 */
package com.dalvobex.multiflex.ui.onboarding.contract;

import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import androidx.core.view.WindowCompat;

import app.onboarding.steps.ContractViewModel;

import app.onboarding.steps.ContractActivityProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;

import com.dalvobex.multiflex.R;

import include.ContentBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import ui.base.BaseActivity;

import app.binding.ConstraintContentBinding;

import kotlin.jvm.internal.Reflection;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ContractActivity extends BaseActivity<ViewBinding> implements GeneratedComponentManager<Object> {
    /**
     * The field is written once under componentLock; volatile lets the unlocked read in
     * componentManager see that write.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * The producers go in store, factory, extras order: provider 1 is the store, 0 the factory and
     * 2 the extras.
     */
    public final ViewModelLazy viewModelLazy =
            new ViewModelLazy(Reflection.getOrCreateKotlinClass(ContractViewModel.class), new ContractActivityProvider(this, 1), new ContractActivityProvider(this, 0), new ContractActivityProvider(this, 2));

    /**
     * Runs the base onCreate plus the holder setup. The holder is filled only when it is empty,
     * and only when the application is a GeneratedComponentManager.
     */
    public final void onCreateBase(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            savedStateHolder = savedStateHandleHolder;
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps super's default factory, which it uses for view models
        // that Hilt does not inject.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This runs before the view model is fetched below, so super.onCreate and the holder setup
        // are finished when getValue first creates it.
        onCreateBase(savedInstanceState);
        Window window = getWindow();
        View root = window.getDecorView();
        // Dark status bar icons over the light screen.
        WindowCompat.getInsetsController(window, root).setAppearanceLightStatusBars(true);
        // The value defaults to 0 when the Intent has no extra_error_code. It is read again on
        // every onCreate, including after the activity is recreated.
        int errorCode = getIntent().getIntExtra("extra_error_code", 0);
        ((ContractViewModel) viewModelLazy.getValue()).errorCode = errorCode;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandle = this.savedStateHolder;
        if (savedStateHandle != null) {
            savedStateHandle.clear();
        }
    }

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_contract, null, false);
        // Id named in the error when a required view is missing
        int missingId = R.id.content;
        View contentView = ViewBindings.findChildViewById(root, R.id.content);
        if (contentView != null) {
            ContentBinding contentBinding = ContentBinding.bind(contentView);
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.fragmentContainerView);
            // The container must exist, but only the root and the bound include reach
            // ConstraintContentBinding; a missing container moves missingId off content.
            if (fragmentContainerView == null) {
                missingId = R.id.fragmentContainerView;
            } else {
                return new ConstraintContentBinding((ConstraintLayout) root, contentBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // The second null check inside the lock lets only the first caller create the
            // ActivityComponentManager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final View getProgressView() {
        // The cast is valid only for the ConstraintContentBinding that createBinding builds; the
        // include's root is returned as the progress view.
        return (ConstraintLayout) ((ConstraintContentBinding) getBinding()).content.root;
    }
}
