package com.dalvobex.multiflex.data.type;

import app.emoji.GiftsLazyUtils;

import binding.ExpenseItemBinding;

import entries.EnumEntryList;

public enum AlertDurationType {
    INDEFINITE,
    SHORT,
    MIDDLE,
    LONG;

    private static final EnumEntryList $ENTRIES = GiftsLazyUtils.enumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    /**
     * Display time in milliseconds. INDEFINITE returns null, meaning no timeout. The default
     * branch is not reached by the four declared constants.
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
                throw new ExpenseItemBinding();
        }
    }
}
