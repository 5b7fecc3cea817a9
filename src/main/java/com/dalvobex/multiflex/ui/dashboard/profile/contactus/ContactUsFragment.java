/*
 * Shows the contact-us screen. createBinding inflates the layout and checks that the three support
 * rows exist. onViewCreated fetches the shared profile view model, calls load on it and gives each
 * row a click listener. ViewModelLazy creates the view model on the first getValue and returns the
 * same instance afterwards.
 */
package com.dalvobex.multiflex.ui.dashboard.profile.contactus;

import androidx.lifecycle.ViewModelLazy;

import app.coroutines.ProfileViewModel;

import androidx.viewbinding.ViewBindings;

import app.contactus.ContactUsClickListener;
import app.contactus.ContactUsHiltFragment;
import app.contactus.ContactUsValueProvider;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.PreferenceItemView;

import ui.base.BaseScreenFragment;

import binding.ContactUsBinding;

import kotlin.jvm.internal.Reflection;

public final class ContactUsFragment extends ContactUsHiltFragment<ContactUsBinding> {
    /**
     * ViewModelLazy takes the class, then the store, factory and extras producers, so provider 0
     * is the store, 2 the factory and 1 the extras.
     */
    public final ViewModelLazy viewModelLazy =
            new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ContactUsValueProvider(this, 0), new ContactUsValueProvider(this, 2), new ContactUsValueProvider(this, 1));

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseScreenFragment.applyInsetsFlag(requireView().findViewById(R.id.root), false);
        ((ProfileViewModel) viewModelLazy.getValue()).load();
        binding.phoneSupport.setOnClickListener(new ContactUsClickListener(this, 0));
        binding.whatsappSupport.setOnClickListener(new ContactUsClickListener(this, 1));
        // Each listener gets this fragment and a different int from 0 to 2, one per row.
        binding.emailSupport.setOnClickListener(new ContactUsClickListener(this, 2));
    }

    @Override
    public final ContactUsBinding createBinding(ViewGroup parent) {
        View root = getLayoutInflater().inflate(R.layout.fragment_contact_us, parent, false);
        // Id named in the error when a required view is missing
        int missingId = R.id.prefPhoneSupport;
        // The rows are checked in layout order, and missingId moves to the next id before each
        // lookup, so the exception names the first absent row. For example, a missing second row
        // leaves missingId at prefWhatsappSupport.
        PreferenceItemView firstItem = (PreferenceItemView) ViewBindings.findChildViewById(root, R.id.prefPhoneSupport);
        if (firstItem != null) {
            missingId = R.id.prefWhatsappSupport;
            PreferenceItemView secondItem = (PreferenceItemView) ViewBindings.findChildViewById(root, R.id.prefWhatsappSupport);
            if (secondItem != null) {
                missingId = R.id.prefEmailSupport;
                PreferenceItemView thirdItem = (PreferenceItemView) ViewBindings.findChildViewById(root, R.id.prefEmailSupport);
                if (thirdItem != null) {
                    return new ContactUsBinding((ConstraintLayout) root, firstItem, secondItem, thirdItem);
                }
            }
        }
        // This is reached only when a lookup returned null; getResourceName turns the id into its
        // full resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
