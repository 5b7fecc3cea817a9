/*
 * Holds the contact screen's root layout and its three support rows, so a fragment can reach them
 * without looking them up. The constructor only stores the views it is given, and getRoot hands
 * back the root.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvobex.multiflex.common.view.PreferenceItemView;

/**
 * Binding of the contact screen (R.layout.fragment_contact_us): the phone, WhatsApp and e-mail
 * rows.
 */
public final class ContactUsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PreferenceItemView phoneSupport;
    public final PreferenceItemView whatsappSupport;
    public final PreferenceItemView emailSupport;

    public ContactUsBinding(ConstraintLayout root, PreferenceItemView phoneSupport, PreferenceItemView whatsappSupport, PreferenceItemView emailSupport) {
        this.root = root;
        this.phoneSupport = phoneSupport;
        this.whatsappSupport = whatsappSupport;
        this.emailSupport = emailSupport;
    }

    /**
     * getRoot returns the ConstraintLayout it was given, typed as a plain View because that is the
     * return type of the ViewBinding interface.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
