/*
 * Coupon kinds, each tied to an int value from 0 to 3. The static from delegates to the companion,
 * which maps an int back to a constant.
 */
package com.dalvobex.multiflex.data.type;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CouponType {

    UNDEFINED(0),
    PHYSICAL(1),
    DIGITAL(2),
    PHYSICAL_AND_DIGITAL(3);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /*
            Sıra gözetilerek sağlanan değerle enum'a dönüşüm yapılıyor.
         */
        public final CouponType from(int value) {
            // Tries PHYSICAL (1), then DIGITAL (2), then PHYSICAL_AND_DIGITAL (3). Any other
            // value, 0 included, ends at UNDEFINED, so this never throws. For example, from(3)
            // fails two checks and returns PHYSICAL_AND_DIGITAL.
            CouponType couponType = CouponType.PHYSICAL;

            // Sabit değerler karşılaştırılıyor.
            if (value != couponType.getValue()) {
                couponType = CouponType.DIGITAL;

                if (value != couponType.getValue()) {
                    couponType = CouponType.PHYSICAL_AND_DIGITAL;

                    if (value != couponType.getValue()) {
                        couponType = CouponType.UNDEFINED;
                    }
                }
            }

            return couponType;
        }
    }

    /**
     * Same lookup as the companion, with the same fallback to UNDEFINED for unknown values.
     */
    public static CouponType from(int value) {
        return Companion.from(value);
    }

    CouponType(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
