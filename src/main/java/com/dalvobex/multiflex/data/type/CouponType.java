package com.dalvobex.multiflex.data.type;

import app.emoji.GiftsLazyUtils;

import entries.EnumEntryList;

import runtime.ConstructorMarker;

public enum CouponType {

    UNDEFINED(0),
    PHYSICAL(1),
    DIGITAL(2),
    PHYSICAL_AND_DIGITAL(3);

    private static final EnumEntryList $ENTRIES = GiftsLazyUtils.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    /**
     * from compares against this value, so changing a number changes which input maps to the
     * constant.
     */
    private final int value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }

        /*
            Sıra gözetilerek sağlanan değerle enum'a dönüşüm yapılıyor.
         */
        public final CouponType from(int i6) {
            // 1, 2 and 3 map to PHYSICAL, DIGITAL and PHYSICAL_AND_DIGITAL. Every other value, 0
            // included, falls through to UNDEFINED without throwing.
            CouponType couponType = CouponType.PHYSICAL;

            // Sabit değerler karşılaştırılıyor.
            if (i6 != couponType.getValue()) {
                couponType = CouponType.DIGITAL;

                if (i6 != couponType.getValue()) {
                    couponType = CouponType.PHYSICAL_AND_DIGITAL;

                    if (i6 != couponType.getValue()) {
                        couponType = CouponType.UNDEFINED;
                    }
                }
            }

            return couponType;
        }
    }

    CouponType(int value) {
        this.value = value;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
