/*
 * Inflates the expense item layout as merged children of a given parent and binds six of its
 * views: amount, avatar, description, image, product name and quantity. The parent becomes the
 * binding's root, so it is required. bind finds the children in a fixed order and throws a
 * NullPointerException carrying the resource name of the first one absent. All views are found
 * when the binding is created, not later on use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.AvatarView;

/**
 * Binding of R.layout.view_expense_item, merged into ExpenseItemView: product avatar and image,
 * product name, description or quantity, and amount.
 */
public final class ExpenseItemViewBinding implements ViewBinding {
    /**
     * This is the view given to bind; after inflate, it is the parent itself.
     */
    public final View root;
    /**
     * Every field is non-null once bind returns, because any lookup that returns null aborts it.
     */
    public final AppCompatTextView amountText;
    public final AvatarView avatarView;
    public final AppCompatTextView descriptionText;
    public final AppCompatImageView imageView;
    public final AppCompatTextView productNameText;
    public final AppCompatTextView quantityText;

    public ExpenseItemViewBinding(
            View root,
            AppCompatTextView amountText,
            AvatarView avatarView,
            AppCompatTextView descriptionText,
            AppCompatImageView imageView,
            AppCompatTextView productNameText,
            AppCompatTextView quantityText
    ) {
        this.root = root;
        this.amountText = amountText;
        this.avatarView = avatarView;
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.productNameText = productNameText;
        this.quantityText = quantityText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates R.layout.view_expense_item, a merge layout, into parent and binds its children.
     */
    public static ExpenseItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Merged children need a parent to go into, so a null parent fails here with the message
        // parent rather than deeper in the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This overload attaches the children to parent immediately.
        inflater.inflate(R.layout.view_expense_item, parent);
        return bind(parent);
    }

    public static ExpenseItemViewBinding bind(View rootView) {
        // Each required child is looked up in turn; id keeps the one that was not found.
        int id;
        // For a parent that lacks only productNameText, the first four lookups succeed and the
        // fifth breaks out with id still set to R.id.productNameText.
        missingId: {
            id = R.id.amountText;
            AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.descriptionText;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.productNameText;
            AppCompatTextView productNameText = ViewBindings.findChildViewById(rootView, id);
            if (productNameText == null) {
                break missingId;
            }
            id = R.id.quantityText;
            AppCompatTextView quantityText = ViewBindings.findChildViewById(rootView, id);
            if (quantityText == null) {
                break missingId;
            }
            // rootView goes into the binding without a cast, matching the View-typed root field.
            return new ExpenseItemViewBinding(
                    rootView,
                    amountText,
                    avatarView,
                    descriptionText,
                    imageView,
                    productNameText,
                    quantityText
            );
        }
        // Only a failed lookup gets here, and the id is turned into its full resource name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
