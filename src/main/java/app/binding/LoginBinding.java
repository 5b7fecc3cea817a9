/*
 * Holds typed references to the views of the intro and phone login screen, whose root is a
 * ConstraintLayout. inflate creates the layout detached, optionally adds it to a parent and hands
 * it to bind, which checks nine child ids in a fixed order and throws on the first that is absent.
 * Only five children are kept as fields; the logo image, the phone image, the toolbar and the
 * phone title must exist but are not exposed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.StepBarView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of R.layout.fragment_onboarding, the intro and phone login screen: the intro pager with
 * its step bar, the header, the phone field and the submit button.
 */
public final class LoginBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout header;
    public final ViewPager2 pager;
    public final TextInputEditText pin;
    public final StepBarView stepBar;
    public final MaterialButton submit;

    /**
     * Arguments come in the order submit, header, stepBar, pin, pager, which differs from the
     * field order; root and header are both ConstraintLayout, so passing them swapped would
     * compile.
     */
    public LoginBinding(
            ConstraintLayout root,
            MaterialButton submit,
            ConstraintLayout header,
            StepBarView stepBar,
            TextInputEditText pin,
            ViewPager2 pager
    ) {
        this.root = root;
        this.submit = submit;
        this.header = header;
        this.stepBar = stepBar;
        this.pin = pin;
        this.pager = pager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root gets no layout params from a container, so whoever attaches it
     * later must supply them.
     */
    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false still uses parent, when one is given, to build the
        // root's layout params; attaching is done separately just below.
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginBinding bind(View rootView) {
        // Each required child is looked up in turn; id keeps the one that was not found.
        int id;
        missingId: {
            id = R.id.header;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.imageViewLogo;
            // This is a presence check only: the view must exist in the layout but is not stored
            // in the binding.
            if (ViewBindings.<AppCompatImageView>findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.imageViewPhone;
            if (ViewBindings.<AppCompatImageView>findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            id = R.id.pin;
            TextInputEditText pin = ViewBindings.findChildViewById(rootView, id);
            if (pin == null) {
                break missingId;
            }
            id = R.id.stepBar;
            StepBarView stepBar = ViewBindings.findChildViewById(rootView, id);
            if (stepBar == null) {
                break missingId;
            }
            id = R.id.submit;
            MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }
            id = R.id.toolbarOnboarding;
            if (ViewBindings.<MaterialToolbar>findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvPhoneTitle;
            if (ViewBindings.<AppCompatTextView>findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout; any other root raises a ClassCastException
            // here, after all the lookups have succeeded.
            return new LoginBinding(
                    (ConstraintLayout) rootView,
                    submit,
                    header,
                    stepBar,
                    pin,
                    pager
            );
        }
        // id holds whichever lookup broke out, for example R.id.submit when the button is absent,
        // and its full resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
