package com.dalvobex.multiflex.data.type;

import app.emoji.GiftsLazyUtils;

import com.google.android.gms.internal.measurement.TextHelper;

import entries.EnumEntryList;

import runtime.ConstructorMarker;

public enum ErrorCodeType {

    /**
     * Codes are not in declaration order, so matching goes by getCode and not by ordinal.
     */
    GDPR_CONTRACT_APPROVAL_REQUIRED(57104),
    USER_CONTRACT_APPROVAL_REQUIRED(57102),
    OTP_LIMIT_EXPIRED(57101),
    SESSION_EXPIRED(57103);

    private static final EnumEntryList $ENTRIES = GiftsLazyUtils.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int code;

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Checks 57104, 57102 and 57103 in that order. A code matching none of them throws
         * IllegalArgumentException, so callers passing server codes must expect it.
         */
        public final ErrorCodeType from(int i6) {
            ErrorCodeType errorCodeType = ErrorCodeType.GDPR_CONTRACT_APPROVAL_REQUIRED;

            if (i6 != errorCodeType.getCode()) {
                errorCodeType = ErrorCodeType.USER_CONTRACT_APPROVAL_REQUIRED;

                if (i6 != errorCodeType.getCode()) {
                    errorCodeType = ErrorCodeType.SESSION_EXPIRED;

                    if (i6 != errorCodeType.getCode()) {
                        throw new IllegalArgumentException(TextHelper.format(i6, "Illegal error code value: "));
                    }
                }
            }

            return errorCodeType;
        }
    }

    ErrorCodeType(int code) {
        this.code = code;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return this.code;
    }
}
