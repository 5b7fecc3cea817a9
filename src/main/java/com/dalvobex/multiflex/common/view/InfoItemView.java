/*
 * A row with an avatar icon and a title, both taken from XML attributes. The constructor inflates
 * view_info_item, adds its root as a child, requires the avatar and title views, and fills them
 * from the attributes.
 */
package com.dalvobex.multiflex.common.view;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvobex.multiflex.R;

import app.ui.coupons.CenterOption;

import app.binding.AvatarTextBinding;

import java.util.Objects;

public final class InfoItemView extends ConstraintLayout {
	public final AvatarTextBinding binding;

	public InfoItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Objects.requireNonNull(context, "context");
		View parentView = LayoutInflater.from(context).inflate(R.layout.view_info_item, this, false);
		this.addView(parentView);
		// Tracks the id of the first required child that is missing.
		int missingId = R.id.avatarIcon;
		AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(parentView, R.id.avatarIcon);
		// Without the avatar, the exception names avatarIcon. With the avatar but no title,
		// missingId moves to tvName before the code falls through to the throw.
		if (avatar != null) {
			ConstraintLayout layout = (ConstraintLayout) parentView;
			AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(parentView, R.id.tvName);
			if (title != null) {
				this.binding = new AvatarTextBinding(layout, avatar, title, 1);
				TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InfoItemView);
				Objects.requireNonNull(a, "obtainStyledAttributes(...)");
				// The avatar image resource (0 means none) and the title text.
				String titleText = a.getString(R.styleable.InfoItemView_infoTitle);
				int resId = a.getResourceId(R.styleable.InfoItemView_infoImage, 0);
				// The image is wrapped in a CenterOption as the avatar content. With no image or
				// title attribute, the layout's own content stays.
				if (resId != 0) {
					this.binding.avatar.setAvatarContent(new CenterOption(resId));
				}

				if (titleText != null) {
					this.binding.title.setText((CharSequence) titleText);
				}

				// The array is recycled only after both values have been read.
				a.recycle();
				return;
			}
			missingId = R.id.tvName;
		}
		String resourceName = parentView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
