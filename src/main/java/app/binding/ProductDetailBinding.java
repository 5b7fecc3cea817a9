/*
 * Holds typed references to many views under one ConstraintLayout root: two avatars, a button
 * container, a chip, a coupon code view, nine PropertyViews, four LinearLayoutCompat groups, three
 * plain Views and four text views. It has no inflate or bind method, so the constructor is the
 * only entry. The constructor stores each argument in the field of the same name, and getRoot
 * returns root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.dalvobex.multiflex.common.view.AvatarView;
import com.dalvobex.multiflex.common.view.ButtonContainerView;
import com.dalvobex.multiflex.common.view.CouponCodeView;
import com.dalvobex.multiflex.common.view.PropertyView;

/**
 * Binding holding two avatar views, a button container, a chip, a coupon code view,
 * property rows grouped in linear layouts, and text labels.
 */
public final class ProductDetailBinding implements ViewBinding {
    public final AvatarView avatar;
    public final AvatarView partnerAvatar;
    /**
     * root is what getRoot returns. infoContainer and detailsContainer are also ConstraintLayout,
     * so only the field name tells the three apart.
     */
    public final ConstraintLayout root;
    /**
     * divider, divider2 and spacer are typed only as View, so any view type can be passed for
     * them.
     */
    public final View divider;
    public final View divider2;
    public final View spacer;
    public final AppCompatImageView icon;
    public final ConstraintLayout infoContainer;
    public final ConstraintLayout detailsContainer;
    public final PropertyView propertyA;
    public final PropertyView propertyB;
    public final LinearLayoutCompat rowA;
    public final PropertyView propertyC;
    public final PropertyView propertyD;
    public final LinearLayoutCompat rowB;
    public final PropertyView propertyE;
    public final LinearLayoutCompat rowC;
    public final PropertyView propertyF;
    public final PropertyView propertyG;
    public final LinearLayoutCompat rowD;
    public final ButtonContainerView buttons;
    public final Chip chip;
    public final CouponCodeView couponCode;
    /**
     * priceRow and discountRow share the PropertyView type with propertyA to propertyG, which
     * makes nine interchangeable arguments at the constructor.
     */
    public final PropertyView priceRow;
    public final PropertyView discountRow;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView footerText;

    /**
     * Takes twenty-nine views in an order unlike the field declarations: root, the avatars,
     * buttons, chip and couponCode come first, and priceRow and discountRow sit between divider
     * and divider2. Arguments moved within a shared type still compile but fill the wrong fields.
     */
    public ProductDetailBinding(
            ConstraintLayout root,
            AvatarView avatar,
            AvatarView partnerAvatar,
            ButtonContainerView buttons,
            Chip chip,
            CouponCodeView couponCode,
            View divider,
            PropertyView priceRow,
            PropertyView discountRow,
            View divider2,
            View spacer,
            AppCompatImageView icon,
            ConstraintLayout infoContainer,
            ConstraintLayout detailsContainer,
            PropertyView propertyA,
            PropertyView propertyB,
            LinearLayoutCompat rowA,
            PropertyView propertyC,
            PropertyView propertyD,
            LinearLayoutCompat rowB,
            PropertyView propertyE,
            LinearLayoutCompat rowC,
            PropertyView propertyF,
            PropertyView propertyG,
            LinearLayoutCompat rowD,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView valueText,
            AppCompatTextView footerText
    ) {
        this.root = root;
        this.avatar = avatar;
        this.partnerAvatar = partnerAvatar;
        this.buttons = buttons;
        this.chip = chip;
        this.couponCode = couponCode;
        this.divider = divider;
        this.priceRow = priceRow;
        this.discountRow = discountRow;
        this.divider2 = divider2;
        this.spacer = spacer;
        this.icon = icon;
        this.infoContainer = infoContainer;
        this.detailsContainer = detailsContainer;
        this.propertyA = propertyA;
        this.propertyB = propertyB;
        this.rowA = rowA;
        this.propertyC = propertyC;
        this.propertyD = propertyD;
        this.rowB = rowB;
        this.propertyE = propertyE;
        this.rowC = rowC;
        this.propertyF = propertyF;
        this.propertyG = propertyG;
        this.rowD = rowD;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        // Always the root passed to the constructor; none of the nested containers or rows is
        // returned.
        return root;
    }
}
