/*
 * Hosts the onboarding screen as a Hilt-aware activity. componentManager lazily creates one
 * ActivityComponentManager, which supplies the generated component and the SavedStateHandleHolder.
 * onCreate fills that holder with view model creation extras, and onDestroy clears it.
 * createBinding inflates the layout and requires both the content include and the fragment
 * container, and getProgressView returns the include's root from that binding.
 */
package com.dalvobex.multiflex.ui.onboarding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.binding.ConstraintFooterBinding;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;

import com.dalvobex.multiflex.R;

import include.ContentBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class OnBoardingActivity extends BaseActivity<ViewBinding> implements GeneratedComponentManager<Object> {
    /**
     * The field is volatile so the unlocked null check in componentManager sees a fully published
     * instance.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is built around super's default factory, which it uses for view
        // models that are not Hilt-injected.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set up only when the application is a GeneratedComponentManager.
        // Otherwise savedStateHolder stays null, and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandle = componentManager().getSavedStateHandleHolder();
            this.savedStateHolder = savedStateHandle;
            if (savedStateHandle.isInvalid()) {
                savedStateHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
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
        // The layout is inflated with a null parent and attachToRoot false, so no parent layout
        // params are applied to the root.
        View root = getLayoutInflater().inflate(R.layout.activity_on_boarding, null, false);
        // Id named in the error when a required view is missing
        int missingId = R.id.content;
        View contentView = ViewBindings.findChildViewById(root, R.id.content);
        if (contentView != null) {
            ContentBinding contentBinding = ContentBinding.bind(contentView);
            // The fragment container must exist but is not stored in the binding; only the root
            // and the bound include are kept.
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.fragmentContainerView);
            if (fragmentContainerView == null) {
                missingId = R.id.fragmentContainerView;
            } else {
                return new ConstraintFooterBinding((ConstraintLayout) root, contentBinding);
            }
        }
        // missingId is content when the include is absent, and fragmentContainerView when only the
        // container is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // Double-checked locking: the second null check under componentLock keeps two threads
            // from each creating a manager.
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
        // Casts the binding to ConstraintFooterBinding, the type createBinding returns, and the
        // include's root to ConstraintLayout.
        return (ConstraintLayout) ((ConstraintFooterBinding) getBinding()).content.root;
    }
}
