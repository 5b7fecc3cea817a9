package com.dalvobex.multiflex.common.view;

import app.ui.ClickHandler;

import text.StringUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import coupons.AvatarStyle;
import app.ui.coupons.CenterOption;

import com.dalvobex.multiflex.data.model.Coupon;
import com.dalvobex.multiflex.data.model.Product;

import java.util.regex.Pattern;

import bindings.ProductCouponHolderItemBinding;

import checks.NullChecks;

/**
 * Row that shows a coupon's code, with the layout depending on coupon kind and product supply.
 */
public final class CouponCodeView extends ConstraintLayout {

	public static final int DEFAULT_INDEX = 0;
	public Coupon coupon;
	public final ProductCouponHolderItemBinding binding;


	public CouponCodeView(final Context context, final AttributeSet attrs) {

		super(context, attrs);
		NullChecks.checkNotNullParameter("context", context);
		ProductCouponHolderItemBinding inflated = ProductCouponHolderItemBinding.inflate(LayoutInflater.from(context), this);
		this.binding = inflated;
	}


	public final Coupon getCoupon() {
		return this.coupon;
	}


	/**
	 * A null coupon is stored, but the views keep showing the previous coupon.
	 */
	public final void setCoupon(final Coupon coupon) {

		this.coupon = coupon;
		if (coupon != null) {
			ProductCouponHolderItemBinding currentBinding = this.binding;
			if (currentBinding == null) {
				NullChecks.throwUninitializedPropertyAccessException("binding");
				return;
			}
			((AvatarView) currentBinding.avatar).setAvatarStyle(AvatarStyle.SECONDARY);
			codeBlock: {
				// Non-physical coupons whose product is absent or not instantly supplied show the
				// raw code; every other coupon shows the grouped code.
				if (!coupon.isPhysicalCoupon()) {
					Product product = coupon.getProduct();
					if (product == null || !product.isInstantlySupplied()) {
						((AvatarView) currentBinding.avatar).setAvatarContent(new CenterOption(2131165427));
						((AppCompatTextView) currentBinding.title).setText(2131951763);
						((AppCompatTextView) currentBinding.subtitle).setText(coupon.getCode());
						break codeBlock;
					}
				}
				((AvatarView) currentBinding.avatar).setAvatarContent(new CenterOption(2131165365));
				((AppCompatTextView) currentBinding.title).setText(2131951745);
				String code = coupon.getCode();
				String groupedCode;
				if (code != null) {
					// Insert a space after every group of four characters.
					Pattern pattern = Pattern.compile("(.{4})");
					NullChecks.checkNotNullExpressionValue("compile(...)", pattern);
					String spaced = pattern.matcher(code).replaceAll("$1 ");
					NullChecks.checkNotNullExpressionValue("replaceAll(...)", spaced);
					// Trim removes the trailing space left when the length is a multiple of four:
					// "ABCDEFGHIJ" becomes "ABCD EFGH IJ", and "ABCDEFGH" becomes "ABCD EFGH".
					groupedCode = StringUtils.trim(spaced).toString();
					if (groupedCode == null) {
						groupedCode = "";
					}
				} else {
					groupedCode = "";
				}
				((AppCompatTextView) currentBinding.subtitle).setText(groupedCode);
			}
			((AppCompatImageView) currentBinding.icon).setVisibility(0);
			((AppCompatImageView) currentBinding.icon).setImageResource(2131165373);
			// The click handler holds both this view and the coupon.
			ClickHandler clickHandler = new ClickHandler(this, 6, coupon);
			((ConstraintLayout) currentBinding.root).setOnClickListener(clickHandler);
		}
	}

}
