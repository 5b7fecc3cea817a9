/*
 * Shows a number picker bound from fragment arguments and wires its button to a listener that
 * carries the sub-product id; the binding is built by hand from R.layout.sheet_number_picker.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.multiflex.R;
import com.google.android.material.button.MaterialButton;

import app.binding.NumberPickerBinding;

import kotlin.jvm.functions.Function2;

/**
 * The count picker of a sub-product (TaldeRixFlowFunction 1 opens it). Its arguments give the
 * sub-product id, the current count and the range; its button reports (count, sub-product id) to
 * onValueSelected and closes the sheet (CouponQuantityListener).
 */
public final class QuantityPickerSheet extends QuantityPickerSheetBase<NumberPickerBinding> {

    public final Function2 onValueSelected;

    public QuantityPickerSheet(Function2 onValueSelected) {
        this.onValueSelected = onValueSelected;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = requireArguments();
        NumberPicker picker = this.binding.numberPicker;
        // Range goes in before the value so the count is applied against the final bounds; a
        // missing key reads as 0 through Bundle.getInt.
        picker.setMinValue(arguments.getInt("key_min_product_count"));
        picker.setMaxValue(arguments.getInt("key_max_product_count"));
        picker.setValue(arguments.getInt("key_sub_product_count"));
        // The id is read once here and fixed inside the listener.
        this.binding.button.setOnClickListener(new CouponQuantityListener(this, arguments.getInt("key_sub_product_id")));
    }

    @Override
    public final NumberPickerBinding createBinding(ViewGroup parent) {
        // Inflated with attachToRoot false, so parent only supplies layout parameters.
        View root = getLayoutInflater().inflate(R.layout.sheet_number_picker, parent, false);
        // id always names the last lookup tried, so the exception names the missing view: if the
        // picker is found but the button is not, it reports numberPickerButton.
        int id = R.id.numberPicker;
        NumberPicker numberPicker = ViewBindings.findChildViewById(root, id);
        if (numberPicker != null) {
            id = R.id.numberPickerButton;
            MaterialButton button = ViewBindings.findChildViewById(root, id);
            if (button != null) {
                return new NumberPickerBinding((ConstraintLayout) root, button, numberPicker);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
