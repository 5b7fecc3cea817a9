/*
 * Builds a list row from ListItemBinding with a title, an optional caption, either an avatar or a
 * large image, an action image and a chip. The constructor reads styled attributes, hides the chip
 * and caption up front, then applies the title, caption and image through the same public setters
 * callers use. The avatar and the big image exclude each other, because each setter hides the
 * other view, and the constructor prefers the avatar when both attributes are present. Clicks go
 * to the binding root through setClickAction, not to this view.
 */
package com.dalvobex.multiflex.common.view;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewExtensionsKt;

import app.binding.ListItemBinding;

import com.dalvobex.multiflex.R;

import avatar.AvatarStyle;

import app.ui.coupons.CenterOption;

import app.ui.coupons.ViewClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PropertyView extends ConstraintLayout {
    public static final int DEFAULT_VALUE;
    public final ListItemBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    public PropertyView(Context context, AttributeSet set) {
        super(context, set);
        Objects.requireNonNull(context, "context");
        // Created before any attribute is read because every setter called below goes through it.
        this.binding = ListItemBinding.inflate(LayoutInflater.from(context), this);
        TypedArray attributes = context.obtainStyledAttributes(set, R.styleable.PropertyView);
        Objects.requireNonNull(attributes, "obtainStyledAttributes(...)");
        try {
            // 0 is the null resource id, so no propIcon attribute means no avatar.
            int avatarResourceId = attributes.getResourceId(R.styleable.PropertyView_propIcon, 0);
            int styleValue = attributes.getInteger(R.styleable.PropertyView_propIconStyle, 0);
            AvatarStyle avatarStyle = AvatarStyle.fromValue(styleValue);
            Drawable bigImage = attributes.getDrawable(R.styleable.PropertyView_propBigImage);
            String title = attributes.getString(R.styleable.PropertyView_propTitle);
            String caption = attributes.getString(R.styleable.PropertyView_propCaption);
            // -1 marks an absent value; only positive counts are applied below, so 0 also leaves
            // the layout's own line limit.
            int captionMaxLines = attributes.getInt(R.styleable.PropertyView_propCaptionMaxLines, -1);
            int titleColor = attributes.getColor(R.styleable.PropertyView_propTitleColor, ContextCompat.getColor(context, R.color.mf_text_primary));
            // The action image is shown unless propHasAction is false.
            boolean showAction = attributes.getBoolean(R.styleable.PropertyView_propHasAction, true);

            ListItemBinding holder = this.binding;
            if (holder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            holder.imageViewAction.setVisibility(!showAction ? View.GONE : View.VISIBLE);

            holder = this.binding;
            if (holder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The chip is always hidden here, and no setter in this class shows it again.
            holder.chip.setVisibility(View.GONE);

            holder = this.binding;
            if (holder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Hidden first so a row without a caption attribute keeps no empty caption line;
            // setCaption below shows it again when a caption exists.
            holder.textViewCaption.setVisibility(View.GONE);

            if (title != null) {
                this.setTitle(title);
            }
            if (caption != null) {
                this.setCaption(caption);
            }
            // The avatar wins when both propIcon and propBigImage are set, and its style is
            // applied only on this path.
            if (avatarResourceId != 0) {
                this.setAvatarViewResource(avatarResourceId);
                holder = this.binding;
                if (holder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                holder.avatarViewListItem.setAvatarStyle(avatarStyle);
            } else if (bigImage != null) {
                this.setBigImageResource(bigImage);
            }
            if (captionMaxLines > 0) {
                holder = this.binding;
                if (holder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                holder.textViewCaption.setMaxLines(captionMaxLines);
            }

            holder = this.binding;
            if (holder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Always applied, using mf_text_primary when no colour attribute was given.
            holder.textViewTitle.setTextColor(titleColor);
        } finally {
            // Recycled in finally so the TypedArray is released even if a setter throws.
            attributes.recycle();
        }
    }

    /**
     * The listener goes on the binding root, not on this view, and applyTouchFeedback is run on that
     * root first.
     */
    public final void setClickAction(Function0<Unit> action) {
        ListItemBinding holder = this.binding;
        if (holder != null) {
            ConstraintLayout root = (ConstraintLayout) holder.root;
            Objects.requireNonNull(root, "getRoot(...)");
            ViewExtensionsKt.applyTouchFeedback(root);
            holder = this.binding;
            if (holder != null) {
                // Each call replaces the root's previous listener and runs applyTouchFeedback on
                // the root again.
                ViewClickListener clickListener = new ViewClickListener(action, 1);
                ((ConstraintLayout) holder.root).setOnClickListener(clickListener);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Hides the big image before showing the avatar; the avatar style is left as it was last set.
     */
    public final void setAvatarViewResource(int resourceId) {
        ListItemBinding holder = this.binding;
        if (holder != null) {
            holder.imageViewListItemBig.setVisibility(View.GONE);
            holder = this.binding;
            if (holder != null) {
                holder.avatarViewListItem.setVisibility(View.VISIBLE);
                holder = this.binding;
                if (holder != null) {
                    CenterOption content = new CenterOption(resourceId);
                    holder.avatarViewListItem.setAvatarContent(content);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * The inverse of setAvatarViewResource; the avatar keeps its old content but is hidden.
     */
    public final void setBigImageResource(Drawable drawable) {
        ListItemBinding holder = this.binding;
        if (holder != null) {
            AvatarView avatarView = holder.avatarViewListItem;
            Objects.requireNonNull(avatarView, "avatarViewListItem");
            avatarView.setVisibility(View.GONE);
            holder = this.binding;
            if (holder != null) {
                AppCompatImageView bigImageView = holder.imageViewListItemBig;
                Objects.requireNonNull(bigImageView, "imageViewListItemBig");
                bigImageView.setVisibility(View.VISIBLE);
                holder = this.binding;
                if (holder != null) {
                    holder.imageViewListItemBig.setImageDrawable(drawable);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * The caption view becomes visible even for an empty string.
     */
    public final void setCaption(String text) {
        Objects.requireNonNull(text, "text");
        ListItemBinding holder = this.binding;
        if (holder != null) {
            AppCompatTextView captionView = holder.textViewCaption;
            Objects.requireNonNull(captionView, "textViewCaption");
            captionView.setVisibility(View.VISIBLE);
            holder = this.binding;
            if (holder != null) {
                holder.textViewCaption.setText((CharSequence) text);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Only the drawable changes; if propHasAction was false the action image stays hidden.
     */
    public final void setImageActionResource(Drawable drawable) {
        ListItemBinding holder = this.binding;
        if (holder != null) {
            holder.imageViewAction.setImageDrawable(drawable);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Same pattern as setCaption: show the title view first, then set its text.
     */
    public final void setTitle(String text) {
        Objects.requireNonNull(text, "text");
        ListItemBinding holder = this.binding;
        if (holder != null) {
            AppCompatTextView titleView = holder.textViewTitle;
            Objects.requireNonNull(titleView, "textViewTitle");
            titleView.setVisibility(View.VISIBLE);
            holder = this.binding;
            if (holder != null) {
                holder.textViewTitle.setText((CharSequence) text);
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
