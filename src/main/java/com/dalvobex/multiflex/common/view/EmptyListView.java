/*
 * A placeholder for an empty list, made of an image, a caption and a message. The constructor
 * inflates view_empty_list and checks that four guidelines and the three content views exist. It
 * keeps the content views in a binding, then applies whichever of the image, caption and message
 * attributes are set. The same setters let code change each part afterwards.
 */
package com.dalvobex.multiflex.common.view;

import broadcast.EmptyBinding;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dalvobex.multiflex.R;

import java.util.Objects;

public final class EmptyListView extends ConstraintLayout {
	public final EmptyBinding binding;

	public EmptyListView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		Objects.requireNonNull(ctx, "ctx");
		// With attachToRoot false, inflate returns the layout's own root instead of this view, so
		// the lookups and the binding root refer to it; it is then added as a child of this view.
		View parentView = LayoutInflater.from(this.getContext()).inflate(R.layout.view_empty_list, this, false);
		this.addView(parentView);
		// Tracks the id of the first required child that is missing.
		int missingId = R.id.guideStart;
		// The children are checked in a fixed order, and missingId moves on before each check, so
		// the exception names the first one that is absent. For example, if guideStart and
		// guideTop exist but guideline does not, the message names guideline. The guidelines are
		// only checked, never kept.
		if ((Guideline) ViewBindings.findChildViewById(parentView, R.id.guideStart) != null) {
			missingId = R.id.guideTop;
			if ((Guideline) ViewBindings.findChildViewById(parentView, R.id.guideTop) != null) {
				missingId = R.id.guideline;
				if ((Guideline) ViewBindings.findChildViewById(parentView, R.id.guideline) != null) {
					missingId = R.id.horizontalGuideline;
					if ((Guideline) ViewBindings.findChildViewById(parentView, R.id.horizontalGuideline) != null) {
						missingId = R.id.imageViewEmpty;
						AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(parentView, R.id.imageViewEmpty);
						if (image != null) {
							missingId = R.id.tvCaption;
							AppCompatTextView caption = (AppCompatTextView) ViewBindings.findChildViewById(parentView, R.id.tvCaption);
							if (caption != null) {
								missingId = R.id.tvMessage;
								AppCompatTextView message = (AppCompatTextView) ViewBindings.findChildViewById(parentView, R.id.tvMessage);
								if (message != null) {
									this.binding = new EmptyBinding((ConstraintLayout) parentView, image, caption, message);
									TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.EmptyListView);
									Objects.requireNonNull(a, "obtainStyledAttributes(...)");

									// Attributes left out of the XML keep the layout's defaults;
									// the finally recycles the array even if a setter throws.
									try {
										Drawable backgroundDrawable = a.getDrawable(R.styleable.EmptyListView_emptyImage);
										if (backgroundDrawable != null) {
											this.setImage(backgroundDrawable);
										}

										String captionText = a.getString(R.styleable.EmptyListView_emptyCaption);
										if (captionText != null) {
											this.setCaption(captionText);
										}

										String messageText = a.getString(R.styleable.EmptyListView_emptyMessage);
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

	public final void setImage(Drawable drawable){
		Objects.requireNonNull(drawable, "drawable");
		((AppCompatImageView) binding.image).setImageDrawable(drawable);
	}

	public final void setMessage(String message) {
		binding.message.setText(message);
	}
}
