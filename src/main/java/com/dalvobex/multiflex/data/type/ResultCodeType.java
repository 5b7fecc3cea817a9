package com.dalvobex.multiflex.data.type;

import app.emoji.GiftsLazyUtils;

import entries.EnumEntryList;

/**
 * SUCCESS, with id 0, is the only constant.
 */
public enum ResultCodeType {

    SUCCESS(0);

    private static final EnumEntryList $ENTRIES = GiftsLazyUtils.enumEntries(values());
    private final int id;

    ResultCodeType(int i6) {
        this.id = i6;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final int getId() {
        return this.id;
    }
}
