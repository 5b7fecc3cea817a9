package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvobex.multiflex.common.view.InfoItemView;
import com.dalvobex.multiflex.common.view.PreferenceItemView;

/**
 * Binding of the profile menu (R.layout.fragment_preferences): two InfoItemViews, the sign-out
 * row and four PreferenceItemViews.
 */
public final class PreferenceListBinding implements ViewBinding {
    public final InfoItemView contactUs;
    public final InfoItemView userAgreement;
    public final PreferenceItemView version;
    public final PreferenceItemView faq;
    public final PreferenceItemView gdpr;
    public final PreferenceItemView userDetail;
    public final ConstraintLayout root;
    public final ConstraintLayout signOut;

    /**
     * Parameter order is root, contactUs, userAgreement, signOut, then version to userDetail. root
     * and signOut are both ConstraintLayout, and the preference views share a type, so swapped
     * arguments still compile.
     */
    public PreferenceListBinding(
            ConstraintLayout root,
            InfoItemView contactUs,
            InfoItemView userAgreement,
            ConstraintLayout signOut,
            PreferenceItemView version,
            PreferenceItemView faq,
            PreferenceItemView gdpr,
            PreferenceItemView userDetail
    ) {
        this.root = root;
        this.contactUs = contactUs;
        this.userAgreement = userAgreement;
        this.signOut = signOut;
        this.version = version;
        this.faq = faq;
        this.gdpr = gdpr;
        this.userDetail = userDetail;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
