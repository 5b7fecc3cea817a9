/*
 * Shows the user's name, surname and phone number in three text inputs. createBinding inflates the
 * layout and checks that all three inputs exist. onViewCreated calls load on the shared profile
 * view model, then copies the user fields from it into the inputs and formats the phone number on
 * the way.
 */
package com.dalvobex.multiflex.ui.dashboard.profile.userdetail;

import androidx.lifecycle.ViewModelLazy;

import app.coroutines.ProfileViewModel;

import androidx.viewbinding.ViewBindings;

import app.userdetail.ProfileUserDetailHiltFragment;
import app.userdetail.ProfileUserDetailValueProvider;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.dalvobex.multiflex.R;

import java.util.regex.Pattern;

import ui.base.BaseScreenFragment;

import binding.ProfileUserDetailBinding;

import kotlin.jvm.internal.Reflection;

public final class ProfileUserDetailFragment extends ProfileUserDetailHiltFragment<ProfileUserDetailBinding> {
    /**
     * The producers go in as store, factory, extras: provider 0, then 2, then 1.
     */
    public final ViewModelLazy viewModelLazy =
            new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ProfileUserDetailValueProvider(this, 0), new ProfileUserDetailValueProvider(this, 2), new ProfileUserDetailValueProvider(this, 1));

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseScreenFragment.applyInsetsFlag(requireView().findViewById(R.id.root), false);
        ((ProfileViewModel) viewModelLazy.getValue()).load();
        // The user fields are read right after load returns, from the same instance that
        // ViewModelLazy holds.
        binding.nameInput.setText(((ProfileViewModel) viewModelLazy.getValue()).user.getName());
        binding.surnameInput.setText(((ProfileViewModel) viewModelLazy.getValue()).user.getSurname());
        String gsm = ((ProfileViewModel) viewModelLazy.getValue()).user.getGsm();
        // Shows a ten-digit number as 0(XXX) XXX XX XX
        Pattern gsmPattern = Pattern.compile("(\\d{3})(\\d{3})(\\d{2})(\\d{2})");
        // replaceFirst rewrites only the first run of ten digits, so 5321234567 becomes 0(532) 123
        // 45 67. A string with fewer than ten digits in a row is left unchanged. gsm must not be
        // null, because Pattern.matcher throws on null.
        String formattedGsm = gsmPattern.matcher(gsm).replaceFirst("0($1) $2 $3 $4");
        binding.gsmInput.setText(formattedGsm);
    }

    @Override
    public final ProfileUserDetailBinding createBinding(ViewGroup parent) {
        View root = getLayoutInflater().inflate(R.layout.fragment_profile_user_detail, parent, false);
        // Id named in the error when a required view is missing
        int missingId = R.id.etFirstName;
        // Each lookup sets missingId to the next id first, so if both name fields are found and
        // etPhone is missing, etPhone is the id named in the exception.
        TextInputEditText nameInput = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.etFirstName);
        if (nameInput != null) {
            missingId = R.id.etLastName;
            TextInputEditText surnameInput = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.etLastName);
            if (surnameInput != null) {
                missingId = R.id.etPhone;
                TextInputEditText gsmInput = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.etPhone);
                if (gsmInput != null) {
                    return new ProfileUserDetailBinding((ConstraintLayout) root, nameInput, surnameInput, gsmInput);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
