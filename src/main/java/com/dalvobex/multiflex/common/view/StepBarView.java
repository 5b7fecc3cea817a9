/*
 * Treats the children of a horizontal LinearLayout as step markers. setStep records the step and
 * gives each child a selected or unselected background by its one-based position. setCurrentStep
 * only stores the number and leaves the children untouched.
 */
package com.dalvobex.multiflex.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalvobex.multiflex.R;

import java.util.Objects;

public final class StepBarView extends LinearLayout {
    /**
     * Starts at 1, but no backgrounds are applied until setStep is called.
     */
    public int currentStep = 1;

    public StepBarView(Context context, AttributeSet set) {
        super(context, set);
        Objects.requireNonNull(context, "context");
        // Horizontal, so the steps sit side by side.
        this.setOrientation(LinearLayout.HORIZONTAL);
    }

    public final int getCurrentStep() {
        return this.currentStep;
    }

    public final void setCurrentStep(int step) {
        this.currentStep = step;
    }

    /**
     * With three children and step 2, children one and two get tab_selected and the third gets
     * tab_un_selected; a step of 0 or less unselects all, and a step above the child count selects
     * all.
     */
    public final void setStep(int step) {
        this.currentStep = step;
        int childCount = this.getChildCount();

        for (int index = 0; index < childCount; ++index) {
            int position = index + 1;
            int background;
            if (position <= step) {
                background = R.drawable.tab_selected;
            } else {
                background = R.drawable.tab_un_selected;
            }

            this.getChildAt(index).setBackgroundResource(background);
        }

    }
}
