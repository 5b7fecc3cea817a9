/*
 * Forwards a click to a QuantityPickerSheet's onValueSelected callback, passing the sheet's number
 * picker value and the sub-product id fixed at construction, then dismisses that sheet.
 */
package app.dialog;

import android.view.View;

import app.binding.NumberPickerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CouponQuantityListener implements View.OnClickListener {

    public final QuantityPickerSheet owner;
    public final int subProductId;

    public CouponQuantityListener(QuantityPickerSheet owner, int subProductId) {
        this.owner = owner;
        this.subProductId = subProductId;
    }

    @Override
    public final void onClick(View view) {
        QuantityPickerSheet owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        NumberPickerBinding binding = owner.binding;
        // Throws if the sheet's binding is null, so a click must arrive while the sheet's view
        // binding is set.
        Intrinsics.checkNotNull(binding);
        // The picker's current value is reported with this sub-product id before the sheet is dismissed.
        owner.onValueSelected.invoke(binding.numberPicker.getValue(), subProductId);
        owner.dismiss();
    }
}
