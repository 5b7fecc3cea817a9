package app.ui2;

import android.view.View;

import app.binding.NumberPickerBinding;
import z5.i_2;

public final class CouponQuantityListener implements View.OnClickListener {

    public final QuantityPickerSheet owner;
    public final int index;

    public CouponQuantityListener(QuantityPickerSheet owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        QuantityPickerSheet owner = this.owner;
        i_2.e("this$0", owner);
        NumberPickerBinding binding = (NumberPickerBinding) owner.binding;
        i_2.b(binding);
        // The picker's current value is reported with this index before b0 runs.
        owner.onValueSelected.h(binding.numberPicker.getValue(), index);
        owner.b0();
    }
}
