/*
 * Builds two int arrays once, when the class loads, so that a switch can branch on a small int
 * chosen by enum ordinal. Any constant with no entry keeps 0, so the switch takes its default
 * branch for it.
 */
package app.gift.expense;

import com.dalvobex.multiflex.data.model.Coupon;
import com.dalvobex.multiflex.data.type.GiftStateType;

// Ordinal lookup tables for switches over Coupon.STATUS and GiftStateType
public abstract class GiftSwitchMaps {
    public static final int[] $SwitchMap$com$dalvobex$multiflex$data$model$Coupon$STATUS;
    public static final int[] $SwitchMap$com$dalvobex$multiflex$data$type$GiftStateType;

    static {
        final int[] couponStatusMap = new int[Coupon.STATUS.values().length];
        try {
            // A constant that no longer exists raises NoSuchFieldError. That error is swallowed so
            // the remaining entries still get filled, and the missing slot stays 0.
            couponStatusMap[Coupon.STATUS.CANCELED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dalvobex$multiflex$data$model$Coupon$STATUS = couponStatusMap;
        final int[] giftStateMap = new int[GiftStateType.values().length];
        try {
            // CONVERT_GIFT maps to 1 and APPROVE_GIFT to 2, so a switch reading this array goes to
            // its second case for APPROVE_GIFT.
            giftStateMap[GiftStateType.CONVERT_GIFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            giftStateMap[GiftStateType.APPROVE_GIFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dalvobex$multiflex$data$type$GiftStateType = giftStateMap;
    }
}
