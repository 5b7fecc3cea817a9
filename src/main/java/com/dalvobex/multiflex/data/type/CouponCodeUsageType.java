package com.dalvobex.multiflex.data.type;

import app.emoji.GiftsLazyUtils;

import entries.EnumEntryList;

import runtime.ConstructorMarker;

public enum CouponCodeUsageType {

    UNDEFINED(-1),
    COUPON_LINK(10),
    PIN_CODE(20);

    private static final EnumEntryList $ENTRIES = GiftsLazyUtils.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int type;

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Maps a wire code to a constant. 10 gives COUPON_LINK, 20 gives PIN_CODE, and any other
         * value gives UNDEFINED. It never throws.
         */
        public final CouponCodeUsageType from(int i6) {
            CouponCodeUsageType couponCodeUsageType = CouponCodeUsageType.COUPON_LINK;

            // Sabit değerler karşılaştırılıyor.
            if (i6 != couponCodeUsageType.getType()) {
                couponCodeUsageType = CouponCodeUsageType.PIN_CODE;

                if (i6 != couponCodeUsageType.getType()) {
                    couponCodeUsageType = CouponCodeUsageType.UNDEFINED;
                }
            }

            return couponCodeUsageType;
        }
    }

    /**
     * The stored type is the wire code that from matches against, not the ordinal.
     */
    CouponCodeUsageType(int type) {
        this.type = type;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return this.type;
    }
}
