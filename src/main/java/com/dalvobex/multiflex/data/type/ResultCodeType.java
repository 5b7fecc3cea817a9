/*
 * Result codes with a single constant, SUCCESS, whose id is 0. There is no lookup from an int.
 */
package com.dalvobex.multiflex.data.type;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ResultCodeType {

    SUCCESS(0);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int id;

    ResultCodeType(int id) {
        this.id = id;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getId() {
        return this.id;
    }
}
