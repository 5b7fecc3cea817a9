/*
 * Inflates a toolbar layout into this ConstraintLayout, checks that its menu image and
 * MaterialToolbar exist, and keeps both in a binding holder before reading an optional title
 * attribute. Every public method works through that holder. getToolbar backs the title and
 * back-navigation setters. setMenuItem sets the menu image, makes it visible and installs a click
 * listener. setCloseNavigation reuses setMenuItem with a close icon whose click pops the
 * navigation back stack.
 */
package com.dalvobex.multiflex.common.view;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import com.dalvobex.multiflex.R;

import androidx.navigation.NavController;

import app.binding.MultiFlexToolbarBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MultiFlexToolbar extends ConstraintLayout {
    public static final int DEFAULT_VALUE;
    public final MultiFlexToolbarBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    public MultiFlexToolbar(Context context, AttributeSet set) {
        super(context, set);
        Objects.requireNonNull(context, "context");
        // Inflated without attaching and then added by hand, so the layout's own root becomes a
        // single child of this view.
        View root = LayoutInflater.from(context).inflate(R.layout.view_multi_flex_toolbar, this, false);
        this.addView(root);
        // missingId always names the lookup in progress, so the exception at the end reports the
        // first view not found; if the menu image is found but the toolbar is not, the message
        // names toolbarMain.
        int missingId = R.id.imageViewMenuItem;
        AppCompatImageView menuItemView =
                (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.imageViewMenuItem);
        if (menuItemView != null) {
            missingId = R.id.toolbarMain;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolbarMain);
            if (toolbar != null) {
                // Assumes the inflated layout's root is a ConstraintLayout; any other root type
                // fails here with a ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) root;
                MultiFlexToolbarBinding holder = new MultiFlexToolbarBinding();
                holder.root = layout;
                holder.menuItem = menuItemView;
                holder.toolbar = toolbar;
                this.binding = holder;
                TypedArray attributes =
                        context.obtainStyledAttributes(set, R.styleable.MultiFlexToolbar);
                Objects.requireNonNull(attributes, "obtainStyledAttributes(...)");

                try {
                    // When the title is absent, the toolbar keeps whatever title the layout gives
                    // it.
                    String title = attributes.getString(R.styleable.MultiFlexToolbar_mftTitle);
                    if (title != null) {
                        this.setTitle(title);
                    }
                } finally {
                    // Recycled in finally so the TypedArray is released even when setTitle throws.
                    attributes.recycle();
                }
                // Leaves before the missing-view throw below, which is reached only when a lookup
                // returned null.
                return;
            }
        }

        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final MaterialToolbar getToolbar() {
        MultiFlexToolbarBinding holder = this.binding;
        if (holder != null) {
            MaterialToolbar toolbar = (MaterialToolbar) holder.toolbar;
            Objects.requireNonNull(toolbar, "toolbarMain");
            return toolbar;
        } else {
            // throwUninitializedPropertyAccessException always throws, so the following throw null
            // is unreachable and only ends the branch for Java's return rules.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * The image is set first, which also makes the menu item visible; the listener then replaces
     * any earlier one and receives the clicked view cast back to AppCompatImageView.
     */
    public final void setMenuItem(int imageResource, Function1<? super AppCompatImageView, Unit> listener) {
        this.setMenuItemImageResource(imageResource);
        MultiFlexToolbarBinding holder = this.binding;
        if (holder != null) {
            ((AppCompatImageView) holder.menuItem).setOnClickListener(view -> listener.invoke((AppCompatImageView) view));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void setBackNavigation(NavController navController) {
        Objects.requireNonNull(navController, "navController");
        // Uses the toolbar's own navigation icon slot, separate from the menu image, and each call
        // replaces the previous navigation listener.
        this.getToolbar().setNavigationIcon(R.drawable.ic_arrow_back);
        this.getToolbar().setNavigationOnClickListener(view -> navController.popBackStack());
    }

    public final void setCloseNavigation(NavController navController) {
        Objects.requireNonNull(navController, "navController");
        // Goes through the menu image rather than the navigation icon, so a back arrow and a close
        // icon can be shown at the same time; Unit.INSTANCE is returned because the listener is a
        // Function1 returning Unit.
        this.setMenuItem(R.drawable.ic_close, imageView -> {
            navController.popBackStack();
            return Unit.INSTANCE;
        });
    }

    public final void setMenuItemImageResource(int imageResource) {
        MultiFlexToolbarBinding holder = this.binding;
        if (holder != null) {
            ((AppCompatImageView) holder.menuItem).setImageResource(imageResource);
            holder = this.binding;
            if (holder != null) {
                AppCompatImageView menuItemView = (AppCompatImageView) holder.menuItem;
                Objects.requireNonNull(menuItemView, "imageViewMenuItem");
                menuItemView.setVisibility(View.VISIBLE);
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
     * Null titles are rejected; the constructor calls this only when the title attribute was
     * present.
     */
    public final void setTitle(String title) {
        Objects.requireNonNull(title, "title");
        this.getToolbar().setTitle(title);
    }
}
