/*
 * Inflates or binds the coupon filter row layout and exposes its checkbox and status text. Both
 * inflate overloads end in bind, which looks each child up by id and throws a NullPointerException
 * naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.multiflex.R;

/**
 * Binding of R.layout.item_coupon_filter, one coupon status row of the filter screen: a checkbox
 * and the status name.
 */
public final class CouponFilterItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatCheckBox checkBox;
    public final AppCompatTextView statusText;

    public CouponFilterItemBinding(
            ConstraintLayout root,
            AppCompatCheckBox checkBox,
            AppCompatTextView statusText
    ) {
        this.root = root;
        this.checkBox = checkBox;
        this.statusText = statusText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the row is inflated detached and gets no layout params from a container.
     */
    public static CouponFilterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CouponFilterItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against parent with attach set to false keeps parent's layout params. The view
        // is then added by hand only when asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_coupon_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CouponFilterItemBinding bind(View rootView) {
        // Each required child is looked up in turn; id keeps the one that was not found.
        int id;
        missingId: {
            id = R.id.checkBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.statusText;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // The cast expects the layout's root to be a ConstraintLayout.
            return new CouponFilterItemBinding((ConstraintLayout) rootView, checkBox, statusText);
        }
        // getResourceName gives the full name, in the form package:id/statusText, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
