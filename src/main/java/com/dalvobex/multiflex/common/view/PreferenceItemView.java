/*
 * Builds a preference row from a layout with an avatar, a chevron image, a caption and a main
 * text, checking all four before anything else runs. The constructor reads its attributes once and
 * applies them in order. One boolean drives the chevron and this view's clickable and focusable
 * flags. Each text view is hidden unless its string was given. The container gets a background
 * colour, and a background drawable, when given, replaces that colour and clears the foreground.
 * The avatar appears only for a non-zero icon resource. Afterwards setText is the only public
 * setter, and it also makes the main text visible.
 */
package com.dalvobex.multiflex.common.view;

import bindings.PreferenceItemViewBinding;

import androidx.core.content.ContextCompat;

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

import com.dalvobex.multiflex.R;

import avatar.AvatarStyle;

import app.ui.coupons.CenterOption;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceItemView extends ConstraintLayout {
    public final PreferenceItemViewBinding binding;

    public PreferenceItemView(Context context, AttributeSet set) {
        super(context, set);
        Objects.requireNonNull(context, "context");
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching and then added, so the layout root sits as a single child of
        // this view.
        View root = inflater.inflate(R.layout.view_preference_item, this, false);
        this.addView(root);
        // missingId tracks the lookup in progress; if the avatar and chevron are found but the
        // caption is not, the exception names tvPreferenceCaption.
        int missingId = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(root, R.id.avatarView);
        if (avatarView != null) {
            missingId = R.id.ivChevron;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivChevron);
            if (iconView != null) {
                ConstraintLayout layout = (ConstraintLayout) root;
                missingId = R.id.tvPreferenceCaption;
                AppCompatTextView captionView = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tvPreferenceCaption);
                if (captionView != null) {
                    missingId = R.id.tvPreferenceText;
                    AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tvPreferenceText);
                    if (textView != null) {
                        // The layout root is passed twice, once as the binding root and once as
                        // the container whose background is styled below.
                        this.binding = new PreferenceItemViewBinding(layout, avatarView, iconView, layout, captionView, textView);
                        TypedArray attributes = context.obtainStyledAttributes(set, R.styleable.PreferenceItemView);
                        Objects.requireNonNull(attributes, "obtainStyledAttributes(...)");
                        // 0 is the null resource id in Android, so a missing prefIcon attribute
                        // means no avatar.
                        int avatarResourceId = attributes.getResourceId(R.styleable.PreferenceItemView_prefIcon, 0);
                        int styleValue = attributes.getInteger(R.styleable.PreferenceItemView_prefIconStyle, 0);
                        AvatarStyle avatarStyle = AvatarStyle.fromValue(styleValue);
                        String text = attributes.getString(R.styleable.PreferenceItemView_prefTitle);
                        String caption = attributes.getString(R.styleable.PreferenceItemView_prefSubtitle);
                        Drawable background = attributes.getDrawable(R.styleable.PreferenceItemView_prefBackground);
                        // Rows are clickable unless the attribute says otherwise; the same flag
                        // later drives the chevron, setClickable and setFocusable.
                        boolean clickable = attributes.getBoolean(R.styleable.PreferenceItemView_prefIsClickable, true);
                        // Falls back to mf_light_purple when no background colour is given.
                        int backgroundColor = attributes.getColor(R.styleable.PreferenceItemView_prefBackgroundColor, ContextCompat.getColor(context, R.color.mf_light_purple));

                        PreferenceItemViewBinding holder = this.binding;
                        if (holder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The chevron shows only on clickable rows.
                        holder.iconView.setVisibility(clickable ? View.VISIBLE : View.GONE);

                        holder = this.binding;
                        if (holder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The main text stays hidden when no title was given, until setText is
                        // called.
                        holder.preferenceText.setVisibility(text != null ? View.VISIBLE : View.GONE);

                        holder = this.binding;
                        if (holder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        holder.captionText.setVisibility(caption != null ? View.VISIBLE : View.GONE);
                        // Clickable and focusable are always set together from the same attribute.
                        this.setClickable(clickable);
                        this.setFocusable(clickable);

                        holder = this.binding;
                        if (holder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The colour is always applied; a prefBackground drawable further down
                        // replaces it.
                        holder.containerLayout.setBackgroundColor(backgroundColor);

                        holder = this.binding;
                        if (holder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AvatarView avatar = holder.avatarView;
                        // A zero icon hides the avatar, and in that case the style attribute is
                        // read but never applied.
                        avatar.setVisibility(avatarResourceId == 0 ? View.GONE : View.VISIBLE);
                        if (avatarResourceId != 0) {
                            avatar.setAvatarContent(new CenterOption(avatarResourceId));
                            avatar.setAvatarStyle(avatarStyle);
                        }

                        if (caption != null) {
                            holder = this.binding;
                            if (holder == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            holder.captionText.setText(caption);
                        }

                        if (background != null) {
                            holder = this.binding;
                            if (holder == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The foreground is cleared before a custom background is set, so no
                            // foreground drawable stays layered over it.
                            holder.containerLayout.setForeground((Drawable) null);
                            holder = this.binding;
                            if (holder == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            holder.containerLayout.setBackground(background);
                        }

                        if (text != null) {
                            // Goes through the public setter, so the constructor and callers share
                            // the same visibility rule.
                            this.setText(text);
                        }

                        // The TypedArray is released once every value has been read and applied.
                        attributes.recycle();
                        return;
                    }
                }
            }
        }

        // Reached only when one of the four lookups returned null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Null text is rejected; the view is made visible before its text is set, so a row built
     * without a title appears once setText is called, even with an empty string.
     */
    public final void setText(String text) {
        Objects.requireNonNull(text, "text");
        PreferenceItemViewBinding holder = this.binding;
        if (holder != null) {
            AppCompatTextView textView = holder.preferenceText;
            Objects.requireNonNull(textView, "tvPreferenceText");
            textView.setVisibility(View.VISIBLE);
            holder = this.binding;
            if (holder != null) {
                holder.preferenceText.setText((CharSequence) text);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
