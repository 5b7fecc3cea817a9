package com.dalvobex.multiflex.data.type;

import app.emoji.GiftsLazyUtils;

import entries.EnumEntryList;

/**
 * Constant order fixes the ordinals and the order returned by getEntries.
 */
public enum AlertType {
    ERROR,
    WARNING,
    SUCCESS;

    private static final EnumEntryList $ENTRIES = GiftsLazyUtils.enumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
