package com.dalvobex.multiflex.common.view;

import app.ui.ClickHandler;

import compat.DrawableHelper;

import loader.ImageLoader;
import loader.ImageLoaderProvider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import extensions.DateFormatter;
import extensions.ViewExtensionsKt;

import requests.ImageRequestBuilder;

import com.dalvobex.multiflex.data.model.Gift;

import targets.ImageViewTarget;

import bindings.ProductCouponHolderItemBinding;

import actions.ItemClickListener;

import checks.NullChecks;

/**
 * List row for a converted gift, showing the period name, the formatted order date, a fixed image
 * and a clickable root.
 */
public final class ConvertedGiftItemView extends ConstraintLayout {

	public static final int DEFAULT_INDEX = 0;
	public final ProductCouponHolderItemBinding binding;


	public ConvertedGiftItemView(final Context context, final AttributeSet attrs) {

		super(context, attrs);
		NullChecks.checkNotNullParameter("context", context);
		ProductCouponHolderItemBinding inflated = ProductCouponHolderItemBinding.inflate(LayoutInflater.from(context), this);
		this.binding = inflated;
		// The background and insets are applied after inflation, so they act on the inflated
		// children.
		this.setBackground(DrawableHelper.getDrawable(context, 2131165510));
		ProductCouponHolderItemBinding currentBinding = this.binding;
		if (currentBinding != null) {
			ConstraintLayout root = (ConstraintLayout) currentBinding.root;
			NullChecks.checkNotNullExpressionValue("getRoot(...)", root);
			ViewExtensionsKt.applyInsets(root);
		} else {
			NullChecks.throwUninitializedPropertyAccessException("binding");
		}
	}


	/**
	 * Hides the avatar, shows the image view and loads the resource asynchronously into it through
	 * the shared image loader.
	 */
	private final void setBigImage(final int resId) {

		ProductCouponHolderItemBinding currentBinding = this.binding;
		if (currentBinding != null) {
			((AvatarView) currentBinding.avatar).setVisibility(8);
		} else {
			NullChecks.throwUninitializedPropertyAccessException("binding");
		}

		currentBinding = this.binding;
		if (currentBinding != null) {
			((AppCompatImageView) currentBinding.image).setVisibility(0);
		} else {
			NullChecks.throwUninitializedPropertyAccessException("binding");
		}

		currentBinding = this.binding;
		if (currentBinding != null) {
			AppCompatImageView imageView = (AppCompatImageView) currentBinding.image;
			Integer data = resId;
			ImageLoader imageLoader = ImageLoaderProvider.get(imageView.getContext());
			ImageRequestBuilder request = new ImageRequestBuilder(imageView.getContext());
			request.data = data;
			request.target = new ImageViewTarget(imageView);
			request.resolvedLifecycle = null;
			request.resolvedSizeResolver = null;
			request.resolvedScale = null;
			// Each call enqueues a new request, so every bind starts another load.
			imageLoader.enqueue(request.build());
		} else {
			NullChecks.throwUninitializedPropertyAccessException("binding");
		}
	}


	/**
	 * The whole root is clickable; the click handler receives the listener together with this
	 * gift.
	 */
	public final void bind(final Gift convertedGift, final ItemClickListener onButtonClicked) {

		NullChecks.checkNotNullParameter("convertedGift", convertedGift);
		ProductCouponHolderItemBinding currentBinding = this.binding;
		if (currentBinding == null) {
			NullChecks.throwUninitializedPropertyAccessException("binding");
			return;
		}
		((AppCompatTextView) currentBinding.title).setText(convertedGift.getPeriodName());
		String orderDate = DateFormatter.formatDate(convertedGift.getOrderCreateDate());
		((AppCompatTextView) currentBinding.subtitle).setText(orderDate);
		// The same drawable is shown for every gift; only the title and subtitle change.
		this.setBigImage(2131165381);
		((AppCompatImageView) currentBinding.icon).setVisibility(0);
		ClickHandler clickHandler = new ClickHandler(onButtonClicked, 5, convertedGift);
		((ConstraintLayout) currentBinding.root).setOnClickListener(clickHandler);
	}

}
