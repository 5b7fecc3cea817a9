/*
 * Inflates the coupon layout as merged children of a parent the caller supplies, then binds six of
 * its views: amount, avatar, icon, period, status chip and sub-product text. The layout has no
 * root of its own, so the parent becomes the binding's root and must exist. bind checks the
 * children in a fixed order and throws a NullPointerException naming the first one not found.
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
 * Binding of R.layout.view_coupon, merged into CouponView: avatar, icon, amount, period,
 * sub-product line and status chip of one coupon.
 */
public final class CouponViewBinding implements ViewBinding {
    /**
     * This is the parent passed to inflate or bind, not a view from the layout itself.
     */
    public final View root;
    public final AppCompatTextView amountText;
    public final AvatarView avatarView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView periodText;
    public final Chip statusChip;
    public final AppCompatTextView subProductText;

    public CouponViewBinding(
            View root,
            AppCompatTextView amountText,
            AvatarView avatarView,
            AppCompatImageView iconView,
            AppCompatTextView periodText,
            Chip statusChip,
            AppCompatTextView subProductText
    ) {
        this.root = root;
        this.amountText = amountText;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.periodText = periodText;
        this.statusChip = statusChip;
        this.subProductText = subProductText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates R.layout.view_coupon, a merge layout, into parent and binds its children.
     */
    public static CouponViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout cannot be inflated without a parent, so null is rejected up front, with
        // the parameter's name as the message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument overload attaches the merged children to parent at once.
        inflater.inflate(R.layout.view_coupon, parent);
        // Binding starts from parent, where the merged children now live.
        return bind(parent);
    }

    public static CouponViewBinding bind(View rootView) {
        // Each required child is looked up in turn; id keeps the one that was not found.
        int id;
        // Lookups run in field order, so when both iconView and statusChip are absent, the message
        // names iconView.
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
            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.periodText;
            AppCompatTextView periodText = ViewBindings.findChildViewById(rootView, id);
            if (periodText == null) {
                break missingId;
            }
            id = R.id.statusChip;
            Chip statusChip = ViewBindings.findChildViewById(rootView, id);
            if (statusChip == null) {
                break missingId;
            }
            id = R.id.subProductText;
            AppCompatTextView subProductText = ViewBindings.findChildViewById(rootView, id);
            if (subProductText == null) {
                break missingId;
            }
            // rootView is stored without a cast, so any container that holds these children can
            // serve as the root.
            return new CouponViewBinding(
                    rootView,
                    amountText,
                    avatarView,
                    iconView,
                    periodText,
                    statusChip,
                    subProductText
            );
        }
        // Only a break reaches this point, and the name comes from whichever id was assigned last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
