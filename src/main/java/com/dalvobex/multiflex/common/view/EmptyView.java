/*
 * An empty-state placeholder whose image is an avatar view instead of a plain image. The
 * constructor inflates view_empty and checks the avatar, four guidelines, the caption and the
 * message, in that order. It keeps the avatar and the texts in a binding, then applies the XML
 * attributes for the avatar style, image, caption and message. setImage and the text setters can
 * be called later to change the content.
 */
package com.dalvobex.multiflex.common.view;

import broadcast.EmptyBinding;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dalvobex.multiflex.R;

import avatar.AvatarSize;
import avatar.AvatarStyle;
import app.ui.coupons.ImageResourceOption;

import java.util.Objects;

public final class EmptyView extends ConstraintLayout {
	public final EmptyBinding binding;

	public EmptyView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		Objects.requireNonNull(ctx, "ctx");
		// With attachToRoot false, inflate returns the layout root, which is then added as a child
		// of this view and becomes the binding root.
		View parentView = LayoutInflater.from(this.getContext()).inflate(R.layout.view_empty, this, false);
		this.addView(parentView);
		// Tracks the id of the first required child that is missing.
		int missingId = R.id.avatarImage;
		// The avatar is checked first, so if the layout lacks both it and a guideline, the
		// exception names the avatar.
		AvatarView image = (AvatarView) ViewBindings.findChildViewById(parentView, R.id.avatarImage);
		if (image != null) {
			missingId = R.id.guideStart;
			if ((Guideline) ViewBindings.findChildViewById(parentView, R.id.guideStart) != null) {
				missingId = R.id.guideTop;
				if ((Guideline) ViewBindings.findChildViewById(parentView, R.id.guideTop) != null) {
					missingId = R.id.guideline;
					if ((Guideline) ViewBindings.findChildViewById(parentView, R.id.guideline) != null) {
						missingId = R.id.horizontalGuideline;
						if ((Guideline) ViewBindings.findChildViewById(parentView, R.id.horizontalGuideline) != null) {
							missingId = R.id.tvCaption;
							AppCompatTextView caption = (AppCompatTextView) ViewBindings.findChildViewById(parentView, R.id.tvCaption);
							if (caption != null) {
								missingId = R.id.tvMessage;
								AppCompatTextView message = (AppCompatTextView) ViewBindings.findChildViewById(parentView, R.id.tvMessage);
								if (message != null) {
									this.binding = new EmptyBinding((ConstraintLayout) parentView, image, caption, message);
									TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.EmptyView);
									Objects.requireNonNull(a, "obtainStyledAttributes(...)");

									try {
										// The style value, 0 when the attribute is absent, goes
										// through AvatarStyle.fromValue. It is read even when no
										// image is set, but it is applied only together with an
										// image.
										int styleValue = a.getInteger(R.styleable.EmptyView_emptyImageStyle, 0);
										AvatarStyle avatarStyle = AvatarStyle.fromValue(styleValue);
										int resourceId = a.getResourceId(R.styleable.EmptyView_emptyImage, 0);
										// A resource id of 0 means no image; style and Huge
										// size are applied only when an image is set, and before
										// the content.
										if (resourceId != 0) {
											((AvatarView) this.binding.image).setAvatarStyle(avatarStyle);
											((AvatarView) this.binding.image).setAvatarSize(AvatarSize.Huge);
											this.setImage(resourceId);
										}

										// The caption and message do not depend on the image; a
										// missing attribute leaves the layout's text.
										String captionText = a.getString(R.styleable.EmptyView_emptyCaption);
										if (captionText != null) {
											this.setCaption(captionText);
										}

										String messageText = a.getString(R.styleable.EmptyView_emptyMessage);
										if (messageText != null) {
											this.setMessage(messageText);
										}
									} finally {
										a.recycle();
									}
									return;
								}
							}
						}
					}
				}
			}
		}
		String resourceName = parentView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public final void setCaption(String caption){
		binding.caption.setText(caption);
	}

	/**
	 * Sets only the avatar's content. Style and size are left alone, so calling this on a view
	 * that got no XML image keeps whatever style and size the avatar already has.
	 */
	public final void setImage(int drawableRes){
		ImageResourceOption resourceOption = new ImageResourceOption(drawableRes);
		((AvatarView) binding.image).setAvatarContent(resourceOption);
	}

	public final void setMessage(String message) {
		binding.message.setText(message);
	}

}
