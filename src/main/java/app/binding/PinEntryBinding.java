package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.dalvobex.multiflex.common.view.MultiFlexToolbar;
import com.dalvobex.multiflex.common.view.PinEntryEditText;

/**
 * Binding holding a button, a PIN entry field, a toolbar, the sent-code text, the countdown text
 * and the resend link.
 */
public final class PinEntryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton submitButton;
    public final PinEntryEditText pinEntry;
    public final MultiFlexToolbar toolbar;
    public final AppCompatTextView otpText;
    public final AppCompatTextView timerText;
    public final AppCompatTextView resend;

    /**
     * otpText, timerText and resend share a type, so swapping them at a call site compiles but binds
     * the wrong text views. Each is stored in parameter order.
     */
    public PinEntryBinding(
            ConstraintLayout root,
            MaterialButton submitButton,
            PinEntryEditText pinEntry,
            MultiFlexToolbar toolbar,
            AppCompatTextView otpText,
            AppCompatTextView timerText,
            AppCompatTextView resend
    ) {
        this.root = root;
        this.submitButton = submitButton;
        this.pinEntry = pinEntry;
        this.toolbar = toolbar;
        this.otpText = otpText;
        this.timerText = timerText;
        this.resend = resend;
    }

    /**
     * Returns root, not the toolbar or the PIN field.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
