/*
 * A bar holding one Material button, set up from XML attributes or from code. The constructor
 * inflates view_button_container into this view and requires its button child. It then applies the
 * optional title, the enabled flag and a style chosen from an integer attribute, and recycles the
 * attribute array. Last, it paints the bar purple and raises it with an elevation. Each public
 * setter acts on the button held in the binding, so the title, enabled state, style or click
 * action can be changed again after construction.
 */
package com.dalvobex.multiflex.common.view;

import androidx.core.content.ContextCompat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ButtonBinding;
import com.dalvobex.multiflex.R;
import coupons.ButtonStyle;
import app.ui.coupons.ViewClickListener;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonContainerView extends ConstraintLayout {

	public static final int DEFAULT_STYLE = 0;
	/**
	 * Holds this view as root together with its button; every setter reaches the button through
	 * it.
	 */
	public final ButtonBinding binding;


	public ButtonContainerView(final Context context, final AttributeSet attrs) {

		super(context, attrs);
		Objects.requireNonNull(context, "context");
		LayoutInflater.from(this.getContext()).inflate(R.layout.view_button_container, this);
		// The layout was attached to this view, so the button is looked up among this view's
		// children. If it is absent, construction fails with a NullPointerException naming the
		// resource.
		MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(this, R.id.button);
		if (button == null) {
			String resourceName = this.getResources().getResourceName(R.id.button);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		} else {
			this.binding = new ButtonBinding((ConstraintLayout) this, button);
			TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.ButtonContainerView);
			Objects.requireNonNull(a, "obtainStyledAttributes(...)");
			try {
				String title = a.getString(R.styleable.ButtonContainerView_bcvTitle);
				// A missing enabled attribute leaves the button enabled; a missing title leaves
				// the layout's text unchanged.
				boolean enable = a.getBoolean(R.styleable.ButtonContainerView_bcvEnabled, true);
				ButtonStyle buttonStyle = ButtonStyle.PRIMARY;
				// Style value 0, or no attribute, gives PRIMARY, 1 gives SECONDARY, and any other
				// value throws IllegalArgumentException. The throw is inside the try, so the
				// finally still recycles the array.
				int styleValue = a.getInteger(R.styleable.ButtonContainerView_bcvButtonStyle, 0);
				if (title != null) {
					this.setTitle(title);
				}
				this.setEnable(enable);
				switch (styleValue) {
					case 0: {
						buttonStyle = ButtonStyle.PRIMARY;
						break;
					}
					case 1: {
						buttonStyle = ButtonStyle.SECONDARY;
						break;
					}
					default: {
						throw new IllegalArgumentException("Unknown ButtonStyle value: " + styleValue);
					}
				}
				this.setStyle(buttonStyle);
			} finally {
				a.recycle();
			}
			this.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.mf_light_purple));
			// Eight density-independent units converted to pixels with the system display density,
			// plus 0.5; at density 2.0 this gives 16.5.
			this.setElevation((float) 8 * Resources.getSystem().getDisplayMetrics().density + 0.5F);
		}
	}


	public final void setOnClickAction(final Function0<Unit> onButtonClicked) {

		ButtonBinding buttonBinding = this.binding;
		if (buttonBinding != null) {
			// Replaces any click listener set earlier on the button; the action is only wrapped
			// here, not invoked.
			ViewClickListener listener = new ViewClickListener(onButtonClicked, 0);
			buttonBinding.button.setOnClickListener(listener);
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}
	}


	public final void setEnable(final boolean enable) {

		ButtonBinding buttonBinding = this.binding;
		if (buttonBinding != null) {
			buttonBinding.button.setEnabled(enable);
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}
	}


	public final void setStyle(final ButtonStyle buttonStyle) {

		Objects.requireNonNull(buttonStyle, "buttonStyle");
		// Ordinal 0 applies the primary text and background color lists, ordinal 1 the secondary
		// ones, and any other ordinal throws NoWhenBranchMatchedException. The background goes in
		// as a tint list, so it recolors the button's own background instead of replacing it.
		switch (buttonStyle.ordinal()) {
			case 0:
				ButtonBinding buttonBinding = this.binding;
				if (buttonBinding != null) {
					MaterialButton primaryButton = buttonBinding.button;
					primaryButton.setTextColor(ContextCompat.getColorStateList(primaryButton.getContext(), R.color.mf_button_primary_text));
					primaryButton.setBackgroundTintList(ContextCompat.getColorStateList(primaryButton.getContext(), R.color.mf_button_primary_background));
					return;
				}

				Intrinsics.throwUninitializedPropertyAccessException("binding");
				break;
			case 1:
				buttonBinding = this.binding;
				if (buttonBinding != null) {
					MaterialButton secondaryButton = buttonBinding.button;
					secondaryButton.setTextColor(ContextCompat.getColorStateList(secondaryButton.getContext(), R.color.mf_button_secondary_text));
					secondaryButton.setBackgroundTintList(ContextCompat.getColorStateList(secondaryButton.getContext(), R.color.mf_button_secondary_background));
					return;
				}

				Intrinsics.throwUninitializedPropertyAccessException("binding");
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
	}


	public final void setTitle(final String title) {

		Objects.requireNonNull(title, "title");
		ButtonBinding buttonBinding = this.binding;
		if (buttonBinding != null) {
			buttonBinding.button.setText((CharSequence) title);
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}
	}

}
