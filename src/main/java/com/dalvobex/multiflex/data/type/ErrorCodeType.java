/*
 * Error codes, each tied to an int code. The static from and Companion.from turn a received code
 * into its constant. Unlike the coupon lookups, an unknown code here throws rather than falling
 * back to a default.
 */
package com.dalvobex.multiflex.data.type;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ErrorCodeType {

    /**
     * The declaration order fixes ordinal() and the getEntries order; it does not follow the
     * numeric order of the codes.
     */
    GDPR_CONTRACT_APPROVAL_REQUIRED(57104),
    USER_CONTRACT_APPROVAL_REQUIRED(57102),
    OTP_LIMIT_EXPIRED(57101),
    SESSION_EXPIRED(57103);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int code;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Checks 57104, 57102, 57103 and 57101 in that order. A code matching none of them throws
         * IllegalArgumentException, so callers passing server codes must expect it.
         */
        public final ErrorCodeType from(int code) {
            ErrorCodeType errorCodeType = ErrorCodeType.GDPR_CONTRACT_APPROVAL_REQUIRED;

            if (code != errorCodeType.getCode()) {
                errorCodeType = ErrorCodeType.USER_CONTRACT_APPROVAL_REQUIRED;

                if (code != errorCodeType.getCode()) {
                    errorCodeType = ErrorCodeType.SESSION_EXPIRED;

                    if (code != errorCodeType.getCode()) {
                        errorCodeType = ErrorCodeType.OTP_LIMIT_EXPIRED;

                        if (code != errorCodeType.getCode()) {
                            // Example: from(57100) fails all four checks and throws with the
                            // message "Illegal error code value: 57100".
                            throw new IllegalArgumentException("Illegal error code value: " + code);
                        }
                    }
                }
            }

            return errorCodeType;
        }
    }

    /**
     * Delegates to the companion, so it throws the same IllegalArgumentException for an unknown
     * code.
     */
    public static ErrorCodeType from(int code) {
        return Companion.from(code);
    }

    ErrorCodeType(int code) {
        this.code = code;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return this.code;
    }
}
