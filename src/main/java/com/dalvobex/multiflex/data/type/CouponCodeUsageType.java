/*
 * Ways a coupon code is used, each tied to an int type. The lookup from an int goes through
 * Companion.from, and the static from delegates to it.
 */
package com.dalvobex.multiflex.data.type;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CouponCodeUsageType {

    UNDEFINED(-1),
    COUPON_LINK(10),
    PIN_CODE(20);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int type;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Checks COUPON_LINK (10) first, then PIN_CODE (20). Any other int, -1 included, returns
         * UNDEFINED instead of throwing. For example, from(20) fails the first check and matches
         * the second.
         */
        public final CouponCodeUsageType from(int type) {
            CouponCodeUsageType couponCodeUsageType = CouponCodeUsageType.COUPON_LINK;

            // Sabit değerler karşılaştırılıyor.
            if (type != couponCodeUsageType.getType()) {
                couponCodeUsageType = CouponCodeUsageType.PIN_CODE;

                if (type != couponCodeUsageType.getType()) {
                    couponCodeUsageType = CouponCodeUsageType.UNDEFINED;
                }
            }

            return couponCodeUsageType;
        }
    }

    /**
     * Static shortcut to the companion lookup, so it has the same fallback to UNDEFINED.
     */
    public static CouponCodeUsageType from(int type) {
        return Companion.from(type);
    }

    CouponCodeUsageType(int type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return this.type;
    }
}
