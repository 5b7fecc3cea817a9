/*
 * A clickable list row for a converted gift, showing its period name, its formatted order date, a
 * fixed large image and a trailing icon, and reporting clicks with the gift. The constructor
 * inflates the shared list-item layout and sets the row background and touch feedback once. bind
 * fills the row for one gift and can be called again to reuse the row for another gift.
 */
package com.dalvobex.multiflex.common.view;

import androidx.core.content.ContextCompat;

import coil.Coil;
import coil.ImageLoader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import extensions.DateFormatter;
import views.ViewExtensionsKt;

import coil.request.ImageRequest;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.data.model.Gift;

import coil.target.ImageViewTarget;

import app.binding.ListItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ConvertedGiftItemView extends ConstraintLayout {

	public static final int DEFAULT_INDEX = 0;
	public final ListItemBinding binding;


	public ConvertedGiftItemView(final Context context, final AttributeSet attrs) {

		super(context, attrs);
		Objects.requireNonNull(context, "context");
		ListItemBinding inflated = ListItemBinding.inflate(LayoutInflater.from(context), this);
		this.binding = inflated;
		this.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_converted_gift_item));
		ListItemBinding currentBinding = this.binding;
		if (currentBinding != null) {
			ConstraintLayout root = (ConstraintLayout) currentBinding.root;
			Objects.requireNonNull(root, "getRoot(...)");
			ViewExtensionsKt.applyTouchFeedback(root);
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}
	}


	/**
	 * Hides the avatar and shows the larger image view in its place. It then loads the drawable
	 * into that view asynchronously through Coil, so the image appears only after this method
	 * returns.
	 */
	private final void setBigImage(final int resId) {

		ListItemBinding currentBinding = this.binding;
		if (currentBinding != null) {
			currentBinding.avatar.setVisibility(View.GONE);
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}

		currentBinding = this.binding;
		if (currentBinding != null) {
			currentBinding.image.setVisibility(View.VISIBLE);
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}

		currentBinding = this.binding;
		if (currentBinding != null) {
			AppCompatImageView imageView = currentBinding.image;
			Integer data = resId;
			// Coil.imageLoader returns the app-wide loader, which Coil gets from the Application's
			// ImageLoaderFactory, so a failed load shows the error drawable set there.
			ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
			ImageRequest.Builder request = new ImageRequest.Builder(imageView.getContext());
			request.data(data);
			request.target(new ImageViewTarget(imageView));
			imageLoader.enqueue(request.build());
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}
	}


	public final void bind(final Gift convertedGift, final Function1<? super Gift, Unit> onButtonClicked) {

		Objects.requireNonNull(convertedGift, "convertedGift");
		ListItemBinding currentBinding = this.binding;
		if (currentBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			return;
		}
		currentBinding.title.setText(convertedGift.getPeriodName());
		// DateFormatter turns the order creation date into display text; the title shows the
		// period name as given.
		String orderDate = DateFormatter.formatDate(convertedGift.getOrderCreateDate());
		currentBinding.subtitle.setText(orderDate);
		this.setBigImage(R.drawable.ic_gift_converted);
		// The lambda below captures this call's gift and callback. A later bind replaces the
		// listener, so a reused row reports the gift it currently shows.
		currentBinding.icon.setVisibility(View.VISIBLE);
		((ConstraintLayout) currentBinding.root).setOnClickListener(v -> onButtonClicked.invoke(convertedGift));
	}

}
