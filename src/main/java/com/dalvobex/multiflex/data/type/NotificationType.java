/*
 * Notification kinds that pass through a Parcel by constant name and are read from JSON by Gson.
 * The JSON string "0" maps to MESSAGE.
 */
package com.dalvobex.multiflex.data.type;

import kotlin.enums.EnumEntriesKt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Intrinsics;

public enum NotificationType implements Parcelable {

    /**
     * With this name, Gson reads and writes MESSAGE as "0" instead of "MESSAGE".
     */
    @SerializedName(value = "0")
    MESSAGE;

    public static final Parcelable.Creator<NotificationType> CREATOR = new NotificationType.Creator();

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final class Creator implements Parcelable.Creator<NotificationType> {

        @Override
        public NotificationType createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws IllegalArgumentException for an unknown name and NullPointerException
            // for a null one. It reads back exactly what writeToParcel wrote.
            return NotificationType.valueOf(parcel.readString());
        }

        @Override
        public NotificationType[] newArray(int size) {
            return new NotificationType[size];
        }
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Writing the name rather than the ordinal means a parcel still reads correctly if the
        // constants are reordered.
        dest.writeString(name());
    }
}
