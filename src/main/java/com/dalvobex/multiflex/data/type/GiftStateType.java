package com.dalvobex.multiflex.data.type;

import app.emoji.GiftsLazyUtils;

import entries.EnumEntryList;

/**
 * Constant order fixes the ordinals and the getEntries order, and reordering changes both.
 */
public enum GiftStateType {

    CONVERT_GIFT,
    APPROVE_GIFT,
    READ_ONLY,
    EDIT_PRODUCT_ONLY;

    private static final EnumEntryList $ENTRIES = GiftsLazyUtils.enumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
