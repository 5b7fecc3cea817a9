/*
 * Maps each Coupon.STATUS ordinal to a switch case number: NEW to 1, PREPARING to 2, USED to 3,
 * every other status to 0. Each write is guarded, so a constant missing at run time is skipped
 * instead of stopping class loading.
 */
package app.coupon.detail;

import com.dalvobex.multiflex.data.model.Coupon;

public abstract class CouponStatusMapping {

    // -------------------------------------------------------------------------
    // maps Coupon.STATUS ordinals to switch case indices
    public static final int[] $SwitchMap$com$dalvobex$multiflex$data$model$Coupon$STATUS;

    static {
        int[] ordinals = new int[Coupon.STATUS.values().length];
        try {
            ordinals[Coupon.STATUS.NEW.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[Coupon.STATUS.PREPARING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[Coupon.STATUS.USED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$dalvobex$multiflex$data$model$Coupon$STATUS = ordinals;
    }
}
