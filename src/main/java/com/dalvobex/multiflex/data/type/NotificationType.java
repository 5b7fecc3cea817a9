package com.dalvobex.multiflex.data.type;

import app.emoji.GiftsLazyUtils;

import android.os.Parcel;
import android.os.Parcelable;

import annotations.NotificationValue;

import entries.EnumEntryList;

import runtime.NullChecks;

public enum NotificationType implements Parcelable {

    @NotificationValue(value = "0")
    MESSAGE;

    public static final Parcelable.Creator<NotificationType> CREATOR = new NotificationType.Creator();

    private static final EnumEntryList $ENTRIES = GiftsLazyUtils.enumEntries(values());

    public static final class Creator implements Parcelable.Creator<NotificationType> {

        @Override
        public NotificationType createFromParcel(Parcel parcel) {
            NullChecks.checkParameter("parcel", parcel);
            // valueOf throws IllegalArgumentException for a name that no constant has.
            return NotificationType.valueOf(parcel.readString());
        }

        @Override
        public NotificationType[] newArray(int size) {
            return new NotificationType[size];
        }
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        NullChecks.checkParameter("dest", dest);
        // Written and read by constant name, so renaming a constant changes what is parceled.
        dest.writeString(name());
    }
}
