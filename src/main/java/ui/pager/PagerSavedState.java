/*
 * Parcelable saved state for a pager view: the base view state, then the current page, a scroll
 * position and the adapter's own state, written and read in that fixed order.
 */
package ui.pager;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class PagerSavedState extends View.BaseSavedState {
    /**
     * The ClassLoaderCreator overload lets the platform supply a loader for the nested adapter
     * state; the plain overload reads with a null loader.
     */
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new Parcelable.ClassLoaderCreator<PagerSavedState>() {
        @Override
        public PagerSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new PagerSavedState(parcel, classLoader);
        }

        @Override
        public PagerSavedState createFromParcel(Parcel parcel) {
            return new PagerSavedState(parcel, null);
        }

        @Override
        public PagerSavedState[] newArray(int size) {
            return new PagerSavedState[size];
        }
    };
    public int currentPage;
    public int scrollPosition;
    public Parcelable adapterState;

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reads must mirror writeToParcel's order exactly: two ints, then the parcelable.
        this.currentPage = parcel.readInt();
        this.scrollPosition = parcel.readInt();
        this.adapterState = parcel.readParcelable(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.currentPage);
        parcel.writeInt(this.scrollPosition);
        parcel.writeParcelable(this.adapterState, i);
    }

    public PagerSavedState(Parcel parcel) {
        super(parcel);
    }

    /**
     * Wraps the superclass state; the three fields stay at 0, 0 and null until they are assigned.
     */
    public PagerSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
