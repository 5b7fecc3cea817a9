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
    public final PreferenceItemView itemOne;
    public final PreferenceItemView itemTwo;
    public final PreferenceItemView itemThree;

    public ContactUsBinding(ConstraintLayout root, PreferenceItemView itemOne, PreferenceItemView itemTwo, PreferenceItemView itemThree) {
        this.root = root;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
