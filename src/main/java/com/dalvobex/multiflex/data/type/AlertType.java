/*
 * Three alert kinds (error, warning and success), exposed by getEntries as a list built once from
 * values().
 */
package com.dalvobex.multiflex.data.type;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AlertType {
    ERROR,
    WARNING,
    SUCCESS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
