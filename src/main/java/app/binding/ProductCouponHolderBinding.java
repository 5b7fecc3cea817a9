/*
 * Holds typed references to the six children of a coupon holder row whose layout is merged into
 * its host view, so the host is the root. inflate inflates the layout into a required parent and
 * binds that parent. bind checks the ids actionImage, avatar, chip, detailText, nameText and
 * priceText in that order and throws with the name of the first one not found.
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
import com.google.android.material.chip.Chip;

/**
 * Binding of R.layout.view_product_coupon_holder, merged into ProductCouponHolderItemView: product
 * avatar, price and name lines, a detail line, the status chip and an action image.
 */
public final class ProductCouponHolderBinding implements ViewBinding {
    /**
     * This is the view the children were merged into, not an element of the layout itself.
     */
    public final View root;
    public final AppCompatImageView actionImage;
    public final AvatarView avatar;
    public final Chip chip;
    public final AppCompatTextView detailText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView priceText;

    /**
     * detailText, nameText and priceText are all AppCompatTextView and follow in alphabetical
     * order, so an argument mix-up here compiles but binds texts to the wrong fields.
     */
    public ProductCouponHolderBinding(
            View root,
            AppCompatImageView actionImage,
            AvatarView avatar,
            Chip chip,
            AppCompatTextView detailText,
            AppCompatTextView nameText,
            AppCompatTextView priceText
    ) {
        this.root = root;
        this.actionImage = actionImage;
        this.avatar = avatar;
        this.chip = chip;
        this.detailText = detailText;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates R.layout.view_product_coupon_holder, a merge layout, into parent and binds its children.
     */
    public static ProductCouponHolderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Without a parent the merged children would have nowhere to go, so null is rejected up
        // front with an exception naming the parameter.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this call attaches the children to it, which is why parent itself
        // is then searched by bind.
        inflater.inflate(R.layout.view_product_coupon_holder, parent);
        return bind(parent);
    }

    public static ProductCouponHolderBinding bind(View rootView) {
        // Each required child is looked up in turn; id keeps the one that was not found.
        int id;
        missingId: {
            id = R.id.actionImage;
            AppCompatImageView actionImage = ViewBindings.findChildViewById(rootView, id);
            if (actionImage == null) {
                break missingId;
            }
            id = R.id.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.chip;
            Chip chip = ViewBindings.findChildViewById(rootView, id);
            if (chip == null) {
                break missingId;
            }
            id = R.id.detailText;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }
            id = R.id.nameText;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.priceText;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            // rootView is passed through unchanged, with no cast, since any View may host the
            // merged children.
            return new ProductCouponHolderBinding(
                    rootView,
                    actionImage,
                    avatar,
                    chip,
                    detailText,
                    nameText,
                    priceText
            );
        }
        // For example, a missing status chip leaves id at R.id.chip, and the exception reports its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
