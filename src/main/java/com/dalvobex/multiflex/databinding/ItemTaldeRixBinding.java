/*
 * Builds and binds one suggested-amount row: inflate creates the view, looks up the radio button
 * and then the chip, and builds the binding only if both are found. root and rootView hold the
 * same layout.
 */
package com.dalvobex.multiflex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.multiflex.R;
import com.google.android.material.chip.Chip;

/**
 * Binding of R.layout.item_talde_rix, a suggested amount row of the expense convert screen: the
 * radio button with the amount and the chip shown on the first row.
 */
public final class ItemTaldeRixBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootView;
    public final AppCompatRadioButton rbAmount;
    public final Chip chip;

    public ItemTaldeRixBinding(ConstraintLayout root, AppCompatRadioButton rbAmount, Chip chip) {
        this.root = root;
        this.rootView = root;
        this.rbAmount = rbAmount;
        this.chip = chip;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemTaldeRixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_talde_rix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Nested ifs stand in for the labelled block here. id is set before each lookup, so if
        // rbAmount is missing the message names rbAmount; if only the chip is missing, it names
        // the chip.
        int id = R.id.rbAmount;
        AppCompatRadioButton rbAmount = ViewBindings.findChildViewById(root, id);
        if (rbAmount != null) {
            id = R.id.chip;
            Chip chip = ViewBindings.findChildViewById(root, id);
            if (chip != null) {
                // The cast expects a ConstraintLayout at the layout's root; any other type throws
                // ClassCastException.
                return new ItemTaldeRixBinding((ConstraintLayout) root, rbAmount, chip);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
