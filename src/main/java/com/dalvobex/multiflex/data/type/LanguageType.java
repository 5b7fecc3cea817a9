/*
 * Supported app languages, each with a short id, a string resource for its display name and a code
 * that includes the region.
 */
package com.dalvobex.multiflex.data.type;

import kotlin.enums.EnumEntriesKt;

import com.dalvobex.multiflex.R;

import kotlin.enums.EnumEntries;

public enum LanguageType {
    /**
     * The constructor takes id, name resource and code in that order, so "tr" is the id and
     * "tr-TR" is the code.
     */
    TR("tr", R.string.language_turkish, "tr-TR"),
    EN("en", R.string.language_english, "en-US");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String code;

    private final String id;
    private final int nameRes;

    LanguageType(String id, int nameRes, String code) {
        this.id = id;
        this.nameRes = nameRes;
        this.code = code;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getId() {
        return this.id;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
