/*
 * Alert display durations; getDurationMillis maps each one to milliseconds, and INDEFINITE gives
 * null.
 */
package com.dalvobex.multiflex.data.type;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AlertDurationType {
    INDEFINITE,
    SHORT,
    MIDDLE,
    LONG;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * The return type is a boxed Long so INDEFINITE can return null, and callers must check for
     * null before unboxing. The four cases cover every constant, so the default branch is never
     * reached.
     */
    public final Long getDurationMillis() {
        switch (this) {
            case INDEFINITE:
                return null;
            case SHORT:
                return 2000L;
            case MIDDLE:
                return 3500L;
            case LONG:
                return 5000L;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
