/*
 * Holds the read-only user detail screen's root and its three text fields, stored exactly as
 * passed, so a fragment can fill them directly.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of the user detail screen (R.layout.fragment_profile_user_detail): name, surname and
 * phone number, read only.
 */
public final class ProfileUserDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextInputEditText nameInput;
    public final TextInputEditText surnameInput;
    public final TextInputEditText gsmInput;

    /**
     * Nothing is looked up here: each reference is stored as given, so a null argument stays null
     * in its field and fails only when that field is used.
     */
    public ProfileUserDetailBinding(ConstraintLayout root, TextInputEditText nameInput, TextInputEditText surnameInput, TextInputEditText gsmInput) {
        this.root = root;
        this.nameInput = nameInput;
        this.surnameInput = surnameInput;
        this.gsmInput = gsmInput;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
