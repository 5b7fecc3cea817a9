/*
 * Holds the one required Gift navigation argument of the gift detail screen and rebuilds it from a
 * Bundle. It throws IllegalArgumentException when the key is absent or its value is null.
 * Equality, hashing and the text form all delegate to the gift.
 */
package app.gift.expense;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalvobex.multiflex.data.model.Gift;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class GiftsDetailFragmentArgs implements NavArgs {

    public final Gift gift;

    public GiftsDetailFragmentArgs(final Gift gift) {
        this.gift = gift;
    }

    public static final GiftsDetailFragmentArgs fromBundle(final Bundle bundle) {
        Intrinsics.checkNotNullParameter((Object)bundle, "bundle");
        // The class loader is set before any read so the Gift stored in the bundle can be
        // unmarshalled.
        bundle.setClassLoader(GiftsDetailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("gift")) {
            throw new IllegalArgumentException("Required argument \"gift\" is missing and does not have an android:defaultValue");
        }
        // This check depends only on the Gift class, never on the bundle, so it gives the same
        // result on every call.
        if (!Parcelable.class.isAssignableFrom(Gift.class) && !Serializable.class.isAssignableFrom(Gift.class)) {
            throw new UnsupportedOperationException(Gift.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A key that is present but holds null still passes the containsKey check and is rejected
        // below.
        final Gift gift = (Gift)bundle.get("gift");
        if (gift != null) {
            return new GiftsDetailFragmentArgs(gift);
        }
        throw new IllegalArgumentException("Argument \"gift\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GiftsDetailFragmentArgs)) {
            return false;
        }
        final GiftsDetailFragmentArgs giftsDetailFragmentArgs = (GiftsDetailFragmentArgs)o;
        return Intrinsics.areEqual(this.gift, giftsDetailFragmentArgs.gift);
    }

    @Override
    public final int hashCode() {
        // fromBundle never builds an instance with a null gift, so no null guard is used here.
        return this.gift.hashCode();
    }

    @Override
    public final String toString() {
        return "GiftsDetailFragmentArgs(gift=" + this.gift + ')';
    }
}
