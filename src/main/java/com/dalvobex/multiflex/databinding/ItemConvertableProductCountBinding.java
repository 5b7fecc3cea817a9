/*
 * Builds and binds one sub-product row of the expense convert screen. inflate creates the view,
 * checks that all four required children exist, and only then calls the constructor, so a binding
 * is never built with a missing child. root and rootView are the same layout, so either name can
 * be used.
 */
package com.dalvobex.multiflex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.AvatarView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of R.layout.item_convertable_product_count, a sub-product row of the expense convert
 * screen: avatar, price, and the add button or the count button once a count is chosen.
 */
public final class ItemConvertableProductCountBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootView;
    public final AvatarView avatarView;
    public final AppCompatTextView tvPrice;
    public final MaterialButton btnAdd;
    public final MaterialButton btnCount;

    /**
     * The constructor takes the root only once and stores it in both root and rootView.
     */
    public ItemConvertableProductCountBinding(ConstraintLayout root, AvatarView avatarView, AppCompatTextView tvPrice,
            MaterialButton btnAdd, MaterialButton btnCount) {
        this.root = root;
        this.rootView = root;
        this.avatarView = avatarView;
        this.tvPrice = tvPrice;
        this.btnAdd = btnAdd;
        this.btnCount = btnCount;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemConvertableProductCountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards lets the inflater use
        // the parent's layout params while still returning the row itself. If attachToParent is
        // true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.item_convertable_product_count, parent, false);
        if (attachToParent) {
            // The row is added to parent before the lookups run, so if a child is missing, the row
            // is already attached when the exception is thrown.
            parent.addView(root);
        }
        // Each required child is looked up in turn; id keeps the one that was not found.
        int id;
        missingId: {
            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(root, id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.tvPrice;
            AppCompatTextView tvPrice = ViewBindings.findChildViewById(root, id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.btnAdd;
            MaterialButton btnAdd = ViewBindings.findChildViewById(root, id);
            if (btnAdd == null) {
                break missingId;
            }
            id = R.id.btnCount;
            MaterialButton btnCount = ViewBindings.findChildViewById(root, id);
            if (btnCount == null) {
                break missingId;
            }
            // The cast expects the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ItemConvertableProductCountBinding((ConstraintLayout) root, avatarView, tvPrice, btnAdd, btnCount);
        }
        // This line is reached only through break missingId, so id holds the last lookup tried. If
        // avatarView, tvPrice and btnAdd are found but btnCount is not, the message names the
        // btnCount id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
