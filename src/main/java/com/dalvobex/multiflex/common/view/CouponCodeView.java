/*
 * A list row that shows a coupon's code and copies it to the clipboard on click. setCoupon picks
 * one of two layouts: the raw code, or the code split into blocks of four characters. It then
 * shows a copy icon and installs a click handler that calls copyCode with that coupon. The coupon
 * is also kept in a field that getCoupon returns.
 */
package com.dalvobex.multiflex.common.view;

import kotlin.text.StringsKt;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import avatar.AvatarStyle;
import app.ui.coupons.CenterOption;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.data.model.Coupon;
import com.dalvobex.multiflex.data.model.Product;

import java.util.regex.Pattern;

import app.binding.ListItemBinding;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CouponCodeView extends ConstraintLayout {

	public static final int DEFAULT_INDEX = 0;
	public Coupon coupon;
	public final ListItemBinding binding;


	public CouponCodeView(final Context context, final AttributeSet attrs) {

		super(context, attrs);
		Objects.requireNonNull(context, "context");
		ListItemBinding inflated = ListItemBinding.inflate(LayoutInflater.from(context), this);
		this.binding = inflated;
	}


	public final Coupon getCoupon() {
		return this.coupon;
	}


	/**
	 * Passing null only stores null; the texts, avatar and click listener from the previous coupon
	 * stay on screen.
	 */
	public final void setCoupon(final Coupon coupon) {

		this.coupon = coupon;
		if (coupon != null) {
			ListItemBinding currentBinding = this.binding;
			if (currentBinding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				return;
			}
			// Both layouts use the same avatar style; only the avatar content and the texts
			// differ.
			currentBinding.avatar.setAvatarStyle(AvatarStyle.ColoredFillSecond);
			codeBlock: {
				// The raw layout is used only for a non-physical coupon whose product is missing
				// or not instantly supplied. A physical coupon, or one whose product is instantly
				// supplied, falls through to the grouped layout.
				if (!coupon.isPhysicalCoupon()) {
					Product product = coupon.getProduct();
					if (product == null || !product.isInstantlySupplied()) {
						currentBinding.avatar.setAvatarContent(new CenterOption(R.drawable.ic_code_raw));
						currentBinding.title.setText(R.string.coupon_code_raw_title);
						currentBinding.subtitle.setText(coupon.getCode());
						break codeBlock;
					}
				}
				currentBinding.avatar.setAvatarContent(new CenterOption(R.drawable.ic_code_grouped));
				currentBinding.title.setText(R.string.coupon_code_title);
				String code = coupon.getCode();
				String groupedCode;
				// For example, ABCDEFGHIJ becomes ABCD EFGH IJ. For ABCDEFGH the replacement
				// leaves a trailing space, which trim removes, giving ABCD EFGH. Codes shorter
				// than four characters stay unchanged, and a null code shows as empty text.
				if (code != null) {
					// Insert a space after every group of four characters.
					Pattern pattern = Pattern.compile("(.{4})");
					Objects.requireNonNull(pattern, "compile(...)");
					String spaced = pattern.matcher(code).replaceAll("$1 ");
					Objects.requireNonNull(spaced, "replaceAll(...)");
					groupedCode = StringsKt.trim(spaced).toString();
					if (groupedCode == null) {
						groupedCode = "";
					}
				} else {
					groupedCode = "";
				}
				currentBinding.subtitle.setText(groupedCode);
			}
			currentBinding.icon.setVisibility(View.VISIBLE);
			currentBinding.icon.setImageResource(R.drawable.ic_copy);
			// A click copies the coupon's code.
			((ConstraintLayout) currentBinding.root).setOnClickListener(v -> this.copyCode(v, coupon));
		}
	}


	/**
	 * Gives click feedback and copies the coupon's code, or an empty string when it has none, to
	 * the clipboard, then confirms with a toast.
	 */
	private void copyCode(final View view, final Coupon coupon) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Context context = this.getContext();
		String label = context.getString(R.string.coupon_code_clipboard_label);
		String code = coupon.getCode();
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText(label, code != null ? code : ""));
		Toast.makeText(context, context.getString(R.string.coupon_code_copied), Toast.LENGTH_SHORT).show();
	}

}
