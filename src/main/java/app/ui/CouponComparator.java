package app.ui;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.dalvobex.multiflex.data.model.Coupon;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders coupons by a status ranking (kind 0) or toggle-group buttons by
 * checked state, pressed state and position (other kinds).
 */
public final class CouponComparator implements Comparator {
    /**
     * kind 0 needs a Map from status to rank as source; any other kind needs a
     * MaterialButtonToggleGroup.
     */
    public final int kind;
    public final Object source;

    public CouponComparator(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int result;
        switch (this.kind) {
            case 0:
                Coupon coupon = (Coupon) obj;
                // Coupons are ranked by the rank their status maps to, not by the status itself.
                result = ComparisonsKt.compareValues((Comparable) ((Map) this.source).get(coupon.getStatus()), (Comparable) ((Map) this.source).get(((Coupon) obj2).getStatus()));
                break;
            default:
                MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                // Boolean ordering puts false before true, so unchecked buttons come first.
                result = Boolean.valueOf(materialButton.isChecked()).compareTo(Boolean.valueOf(materialButton2.isChecked()));
                // Pressed state is compared only when the checked state is equal, and child index
                // only when both are equal.
                if (result == 0 && (result = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()))) == 0) {
                    MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.source;
                    result = Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton)).compareTo(materialButtonToggleGroup.indexOfChild(materialButton2));
                    break;
                }
                break;
        }
        return result;
    }

}
