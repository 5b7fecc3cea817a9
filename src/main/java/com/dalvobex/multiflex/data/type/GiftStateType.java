/*
 * Four gift states that carry only their name and ordinal, with getEntries returning them as a
 * list built once.
 */
package com.dalvobex.multiflex.data.type;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum GiftStateType {

    CONVERT_GIFT,
    APPROVE_GIFT,
    READ_ONLY,
    EDIT_PRODUCT_ONLY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
