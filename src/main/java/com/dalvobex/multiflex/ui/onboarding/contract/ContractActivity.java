package com.dalvobex.multiflex.ui.onboarding.contract;

import app.broadcast.ViewModelLazy;

import app.coroutines.ActivityContextListener;

import keyboard.KeyboardController;

import bindingutil.ViewBindings;

import viewbinding.ViewBinding;

import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerLegacy;

import app.onboarding.steps.ContractViewModel;

import app.onboarding.steps.ContractActivityProvider;

import app.crashlytics.internal.TaggedWrapper;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;

import com.dalvobex.multiflex.R;

import include.ContentBinding;

import component.ComponentManager;

import activitycomponent.ActivityComponentManager;

import ui.base.BaseActivity;

import app.binding.ConstraintContentBinding;

import reflection.Reflection;

import viewmodel.ViewModelFactories;

/**
 * Onboarding contract step. It passes the error code from its intent to its view model.
 */
public final class ContractActivity extends BaseActivity implements ComponentManager {
    public volatile ActivityComponentManager componentManager;
    public TaggedWrapper savedStateHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public final ViewModelLazy viewModelLazy =
            new ViewModelLazy(Reflection.getOrCreateKotlinClass(ContractViewModel.class), new ContractActivityProvider(this, 1), new ContractActivityProvider(this, 0), new ContractActivityProvider(this, 2));

    public ContractActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 2));
    }

    /**
     * Runs the base onCreate plus the holder setup. The holder is filled only when it is empty,
     * and only when the application is a ComponentManager.
     */
    public final void onCreateBase(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof ComponentManager) {
            TaggedWrapper savedStateHandleHolder = componentManager().getSavedStateHolder();
            savedStateHolder = savedStateHandleHolder;
            if (savedStateHandleHolder.value == null) {
                savedStateHandleHolder.value = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This must run first so the base activity and the holder are ready before the window and
        // the view model are used.
        onCreateBase(savedInstanceState);
        Window window = getWindow();
        View root = window.getDecorView();
        KeyboardController keyboardController = new KeyboardController(root);
        // API 30 and above use the window's insets controller. 26–29 and older versions each get
        // their own implementation. All three switch to light bars.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30 insetsController = new InsetsControllerApi30(window.getInsetsController(), keyboardController);
            // The API 30 controller gets the window as a separate assignment, which happens before
            // setLightBars.
            insetsController.window = window;
            insetsController.setLightBars(true);
        } else {
            (Build.VERSION.SDK_INT >= 26 ? new InsetsControllerApi26(window, keyboardController) : new InsetsControllerLegacy(window, keyboardController)).setLightBars(true);
        }
        // Defaults to 0 when the extra is absent, so the view model always gets a value.
        int errorCode = getIntent().getIntExtra("extra_error_code", 0);
        ((ContractViewModel) viewModelLazy.getValue()).errorCode = errorCode;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the holder's value on destroy. The holder is null if onCreateBase skipped it.
        TaggedWrapper savedStateHandle = this.savedStateHolder;
        if (savedStateHandle != null) {
            savedStateHandle.value = null;
        }
    }

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_contract, null, false);
        // Id named in the error when a required view is missing
        int missingId = R.id.content;
        // missingId names whichever of content or fragmentContainerView was found missing first.
        View contentView = ViewBindings.findChildViewById(root, R.id.content);
        if (contentView != null) {
            ContentBinding contentBinding = ContentBinding.bind(contentView);
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.fragmentContainerView);
            if (fragmentContainerView == null) {
                missingId = R.id.fragmentContainerView;
            } else {
                return new ConstraintContentBinding((ConstraintLayout) root, contentBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Double-checked locking with the volatile field, so only one manager is created even if
     * several threads call this.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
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
        // The progress view is the root of the included content layout.
        ConstraintLayout constraintLayout = (ConstraintLayout) ((ConstraintContentBinding) getBinding()).content.root;
        return constraintLayout;
    }
}
