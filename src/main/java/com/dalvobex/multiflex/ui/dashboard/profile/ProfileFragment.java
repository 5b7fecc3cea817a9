/*
 * Builds the profile screen. Each time the view is created, onViewCreated registers an action
 * button on the shared ProfileViewModel, writes a version label, and gives each of six rows its
 * own ProfileClickListener, told apart by indices 0 to 5. Two view models come through
 * ViewModelLazy: the shared ProfileViewModel, and a CheckoutViewModel tied to an owner that is
 * resolved lazily, and each is created only when getValue is first called. createBinding inflates
 * fragment_preferences, checks fifteen child views in a fixed order, and keeps seven of them in
 * the binding.
 */
package com.dalvobex.multiflex.ui.dashboard.profile;

import androidx.lifecycle.ViewModelLazy;

import app.coroutines.ProfileViewModel;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.profile.hilt.CheckoutViewModel;
import app.profile.hilt.InjectedBindingFragment;
import app.profile.hilt.ProfileClickListener;
import app.profile.hilt.ProfileLazyValue;
import app.profile.hilt.ProfileResultHandler;

import app.binding.PreferenceListBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.data.PreferencesRepository;

import handlers.OwnerInitializer;
import app.ui.StoreSupplier;
import app.ui.ViewModelSupplier;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.InfoItemView;
import com.dalvobex.multiflex.common.view.PreferenceItemView;

import ui.base.BaseScreenFragment;

/**
 * Profile screen made of preference and info rows, each wired to its own ProfileClickListener,
 * plus a version label on the version row.
 */
public final class ProfileFragment extends InjectedBindingFragment<PreferenceListBinding> {
    public PreferencesRepository preferences;
    public final ViewModelLazy profileViewModel$delegate;
    /**
     * The three suppliers fill ViewModelLazy's store, factory and extras slots in that order. The
     * raw type means each getValue result is cast at the call site.
     */
    public final ViewModelLazy mainViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
            new ProfileLazyValue(this, 0),
            new ProfileLazyValue(this, 2),
            new ProfileLazyValue(this, 1));

    public ProfileFragment() {
        // The screen view model is scoped to an owner that is resolved lazily
        ProfileLazyValue ownerValue = new ProfileLazyValue(this, 3);
        // In NONE mode the owner is computed on first access with no locking, so it is produced
        // once only when all accesses come from one thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerInitializer(10, ownerValue));
        // Held in profileViewModel$delegate but typed as CheckoutViewModel. All three suppliers
        // share ownerLazy, so the store, factory and extras all come from the same owner.
        profileViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CheckoutViewModel.class),
                new ViewModelSupplier(21, ownerLazy),
                new StoreSupplier(this, 10, ownerLazy),
                new ViewModelSupplier(22, ownerLazy));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Passes true, while the notifications and converted gifts screens pass false for the same
        // toolbar.
        BaseScreenFragment.applyInsetsFlag(requireActivity().findViewById(R.id.mainToolbar), true);
        ((ProfileViewModel) mainViewModel$delegate.getValue()).setActionButton(R.drawable.nav_tab_profile, new ProfileResultHandler(this, 0));

        // Every block below re-reads this.binding and checks it for null; all checks pass here
        // because the view was just created. Listener indices 0 to 5 go to userDetail, signOut,
        // faq, gdpr, userAgreement and contactUs in that order, and the index is the only thing
        // that tells the listeners apart.
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((PreferenceListBinding) binding).userDetail.setOnClickListener(new ProfileClickListener(this, 0));

        // The version text comes from the profile_version string resource, with the literal passed
        // as its single format argument.
        ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((PreferenceListBinding) binding2).version.setText(getString(R.string.profile_version, "1.1.12"));

        ViewBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((PreferenceListBinding) binding3).signOut.setOnClickListener(new ProfileClickListener(this, 1));

        ViewBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((PreferenceListBinding) binding4).faq.setOnClickListener(new ProfileClickListener(this, 2));

        ViewBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        ((PreferenceListBinding) binding5).gdpr.setOnClickListener(new ProfileClickListener(this, 3));

        ViewBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        ((PreferenceListBinding) binding6).userAgreement.setOnClickListener(new ProfileClickListener(this, 4));

        ViewBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        ((PreferenceListBinding) binding7).contactUs.setOnClickListener(new ProfileClickListener(this, 5));
    }

    @Override
    public final PreferenceListBinding createBinding(ViewGroup container) {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated against the container for layout params but not attached, leaving attachment to
        // the fragment.
        View root = inflater.inflate(R.layout.fragment_preferences, container, false);
        // missingId always holds the ID currently being looked up. That way the exception below
        // names the first view that was not found.
        int missingId = R.id.infoA;
        // Local names follow the binding arguments they feed, not the view IDs; infoA, for
        // example, is passed as the first view, under the name contactUs.
        InfoItemView contactUs = (InfoItemView) ViewBindings.findChildViewById(root, R.id.infoA);
        if (contactUs != null) {
            missingId = R.id.infoB;
            InfoItemView userAgreement = (InfoItemView) ViewBindings.findChildViewById(root, R.id.infoB);
            if (userAgreement != null) {
                missingId = R.id.label1;
                // label1 is checked but not kept in the binding; its absence still stops inflation
                // with an exception naming it.
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.label1);
                if (appCompatImageView != null) {
                    missingId = R.id.labelInfo;
                    // labelInfo is cast to ConstraintLayout and goes to the binding as signOut, so
                    // in the layout it must be a ConstraintLayout.
                    ConstraintLayout signOut = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.labelInfo);
                    if (signOut != null) {
                        missingId = R.id.labelLayout;
                        // labelLayout and the two LinearLayoutCompat views after it are only
                        // checked for presence; none of them reaches the binding.
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.labelLayout);
                        if (constraintLayout2 != null) {
                            missingId = R.id.linearLayout1;
                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.linearLayout1);
                            if (linearLayoutCompat != null) {
                                missingId = R.id.linearLayout2;
                                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.linearLayout2);
                                if (linearLayoutCompat2 != null) {
                                    missingId = R.id.prefA;
                                    // prefA through prefD are the four PreferenceItemView
                                    // children, and all of them are passed to the binding.
                                    PreferenceItemView version = (PreferenceItemView) ViewBindings.findChildViewById(root, R.id.prefA);
                                    if (version != null) {
                                        missingId = R.id.prefB;
                                        PreferenceItemView faq = (PreferenceItemView) ViewBindings.findChildViewById(root, R.id.prefB);
                                        if (faq != null) {
                                            missingId = R.id.prefC;
                                            PreferenceItemView gdpr = (PreferenceItemView) ViewBindings.findChildViewById(root, R.id.prefC);
                                            if (gdpr != null) {
                                                missingId = R.id.prefD;
                                                PreferenceItemView userDetail = (PreferenceItemView) ViewBindings.findChildViewById(root, R.id.prefD);
                                                if (userDetail != null) {
                                                    missingId = R.id.scrollView;
                                                    // scrollView and the three title text views are the
                                                    // last presence checks; like label1 they are looked
                                                    // up but not kept.
                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(root, R.id.scrollView);
                                                    if (scrollView != null) {
                                                        missingId = R.id.titleA;
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.titleA);
                                                        if (appCompatTextView != null) {
                                                            missingId = R.id.titleB;
                                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.titleB);
                                                            if (appCompatTextView2 != null) {
                                                                missingId = R.id.titleC;
                                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.titleC);
                                                                if (appCompatTextView3 != null) {
                                                                    // Seven of the fifteen views reach the binding, in
                                                                    // argument order infoA, infoB, labelInfo, prefA,
                                                                    // prefB, prefC, prefD; the other eight only have to
                                                                    // exist. The root is cast to ConstraintLayout, so
                                                                    // the layout's root must be one.
                                                                    return new PreferenceListBinding((ConstraintLayout) root, contactUs, userAgreement, signOut, version, faq, gdpr, userDetail);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view through prefD exists but scrollView does not, missingId holds
        // scrollView's ID and the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
