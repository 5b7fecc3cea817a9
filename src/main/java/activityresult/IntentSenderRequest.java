/*
 * Holds an IntentSender, an optional fill-in Intent and an int flags mask and values as one
 * Parcelable request. writeToParcel and CREATOR must agree on field order. If they diverge, the
 * ints and parcelables are read into the wrong fields.
 */
package activityresult;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new Parcelable.Creator<IntentSenderRequest>() {
        @Override
        public IntentSenderRequest createFromParcel(Parcel parcel) {
            // Reads back in the order writeToParcel writes: sender, fill-in, mask, values.
            IntentSender sender = parcel.readParcelable(IntentSender.class.getClassLoader());
            Intent fillIn = parcel.readParcelable(Intent.class.getClassLoader());
            int flagsMask = parcel.readInt();
            // The first readInt gives the mask and the second, evaluated in the argument list,
            // gives the values, matching the two writeInt calls.
            return new IntentSenderRequest(sender, fillIn, flagsMask, parcel.readInt());
        }

        @Override
        public IntentSenderRequest[] newArray(int size) {
            return new IntentSenderRequest[size];
        }
    };
    public final IntentSender sender;
    public final Intent fillIn;
    public final int flagsMask;
    public final int flagsValues;

    public IntentSenderRequest(IntentSender intentSender, Intent intent, int flagsMask, int flagsValues) {
        this.sender = intentSender;
        this.fillIn = intent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.sender, flags);
        // writeParcelable accepts null, so a request without a fill-in Intent writes a null marker
        // and reads back with fillIn null.
        parcel.writeParcelable(this.fillIn, flags);
        parcel.writeInt(this.flagsMask);
        parcel.writeInt(this.flagsValues);
    }
}
