/*
 * Holds the two navigation arguments of the sale points screen, a product id and an order code,
 * and rebuilds them from a Bundle. fromBundle requires both keys and a non-null orderCode,
 * throwing IllegalArgumentException otherwise. equals, hashCode and toString work on the two field
 * values.
 */
package app.coupon.salepoints;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class SalePointsFragmentArgs implements NavArgs {

    public final int productId;
    public final String orderCode;

    public SalePointsFragmentArgs(int i, String str) {
        this.productId = i;
        this.orderCode = str;
    }

    public static final SalePointsFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before any read, so the Bundle unmarshals its values with this
        // app's classes.
        bundle.setClassLoader(SalePointsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("productId")) {
            throw new IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue");
        }
        int i = bundle.getInt("productId");
        if (!bundle.containsKey("orderCode")) {
            throw new IllegalArgumentException("Required argument \"orderCode\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("orderCode");
        // A present key can still map to null, which is rejected below.
        if (string != null) {
            return new SalePointsFragmentArgs(i, string);
        }
        throw new IllegalArgumentException("Argument \"orderCode\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof SalePointsFragmentArgs)) return false;

        SalePointsFragmentArgs salePointsFragmentArgs = (SalePointsFragmentArgs) obj;
        if (this.productId != salePointsFragmentArgs.productId)
            return false;

        // areEqual treats two nulls as equal, unlike calling equals on the field.
        if (!Intrinsics.areEqual(this.orderCode, salePointsFragmentArgs.orderCode)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Example: productId 2 and orderCode "A" give "A".hashCode() + 62, that is 65 + 62 = 127.
        return this.orderCode.hashCode() + (this.productId * 31);
    }

    @Override
    public final String toString() {
        return "SalePointsFragmentArgs(productId=" + this.productId + ", orderCode=" + this.orderCode + ")";
    }
}
