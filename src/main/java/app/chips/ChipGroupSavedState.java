/*
 * Carries a chip group's saved view state across a Parcel, plus one flag saying whether a chip was
 * checked. writeToParcel and the Parcel constructor must handle fields in the same order: the
 * parent state first, then the flag.
 */
package app.chips;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class ChipGroupSavedState extends AbsSavedState {
    public boolean hasCheckedChip;
    /**
     * Lets the framework restore the state with a class loader; the plain overload passes null for
     * the loader.
     */
    public static final Parcelable.Creator<ChipGroupSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ChipGroupSavedState>() {
        @Override
        public ChipGroupSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ChipGroupSavedState(parcel, classLoader);
        }

        @Override
        public ChipGroupSavedState createFromParcel(Parcel parcel) {
            return new ChipGroupSavedState(parcel, null);
        }

        @Override
        public ChipGroupSavedState[] newArray(int size) {
            return new ChipGroupSavedState[size];
        }
    };

    public ChipGroupSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // The flag is stored as 1 or 0, and the reader treats only 1 as true.
        parcel.writeInt(this.hasCheckedChip ? 1 : 0);
    }

    public ChipGroupSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Read after super has consumed the parent state, which matches the write order.
        this.hasCheckedChip = parcel.readInt() == 1;
    }
}
