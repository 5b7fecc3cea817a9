/*
 * Holds the one required navigation argument of the coupon detail screen, a non-null Coupon.
 * fromBundle reads it from the "coupon" key and throws if the key is absent, if Coupon can't
 * travel in a bundle or if the stored value is null. equals, hashCode and toString depend on the
 * coupon alone.
 */
package app.coupon.detail;

import android.os.Bundle;
import android.os.Parcelable;

import com.dalvobex.multiflex.data.model.Coupon;

import java.io.Serializable;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class CouponDetailFragmentArgs implements NavArgs {

    // --------------------------------------------------------------------------------------------
    // fields
    public final Coupon coupon;

    // --------------------------------------------------------------------------------------------
    // constructors
    public CouponDetailFragmentArgs(Coupon coupon) {
        this.coupon = coupon;
    }

    // --------------------------------------------------------------------------------------------
    // MAIN

    @SuppressWarnings("deprecation")
    public static CouponDetailFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The bundle needs this class's loader to rebuild a Coupon from its parcel when it is
        // read.
        bundle.setClassLoader(CouponDetailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("coupon")) {
            throw new IllegalArgumentException("Required argument \"coupon\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(Coupon.class) && !Serializable.class.isAssignableFrom(Coupon.class)) {
            throw new UnsupportedOperationException(Coupon.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        } else {
            // bundle.get is deprecated, hence the suppression; a key holding some other type
            // throws ClassCastException on the cast.
            Coupon coupon = (Coupon) bundle.get("coupon");
            // The key exists but was stored with a null value.
            if (coupon == null) {
                throw new IllegalArgumentException("Argument \"coupon\" is marked as non-null but was passed a null value.");
            } else {
                return new CouponDetailFragmentArgs(coupon);
            }
        }
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof CouponDetailFragmentArgs)) {
            return false;
        }

        CouponDetailFragmentArgs other = (CouponDetailFragmentArgs) object;
        // Intrinsics.areEqual is an equals that tolerates null on either side.
        if (!Intrinsics.areEqual(coupon, other.coupon)) {
            return false;
        }

        return true;
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public int hashCode() {
        // Relies on coupon being non-null, which fromBundle guarantees; the constructor itself
        // does not check it.
        return coupon.hashCode();
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public String toString() {
        return "CouponDetailFragmentArgs(coupon=" + coupon + ")";
    }
}
