/*
 * Typed holder for the two navigation arguments of the OTP screen, a Login and a phone number,
 * read from a Bundle by fromBundle. fromBundle checks each key in turn and throws
 * IllegalArgumentException for a missing key or a null value, so an instance it returns has both
 * fields non-null. equals, hashCode and toString compare, hash and print both fields, giving the
 * class value semantics.
 */
package app.otp;

import android.os.Bundle;
import android.os.Parcelable;

import com.dalvobex.multiflex.data.model.Login;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class OtpFragmentArgs implements NavArgs {
    public final Login login;
    public final String phoneNumber;

    public OtpFragmentArgs(Login login, String str) {
        this.login = login;
        this.phoneNumber = str;
    }

    public static final OtpFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader first lets the Bundle unparcel a Login, an app class that the
        // default loader may not find.
        bundle.setClassLoader(OtpFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("login")) {
            throw new IllegalArgumentException("Required argument \"login\" is missing and does not have an android:defaultValue");
        }
        // Guards the untyped bundle.get below: Login must be Parcelable or Serializable to have
        // been stored in a Bundle at all.
        if (!Parcelable.class.isAssignableFrom(Login.class) && !Serializable.class.isAssignableFrom(Login.class)) {
            throw new UnsupportedOperationException(Login.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        Login login = (Login) bundle.get("login");
        if (login == null) {
            throw new IllegalArgumentException("Argument \"login\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("phoneNumber")) {
            throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("phoneNumber");
        if (string != null) {
            return new OtpFragmentArgs(login, string);
        }
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpFragmentArgs)) {
            return false;
        }
        OtpFragmentArgs otpFragmentArgs = (OtpFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.login, otpFragmentArgs.login) || !Intrinsics.areEqual(this.phoneNumber, otpFragmentArgs.phoneNumber)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the fields as 31 times the login hash plus the phone hash, matching the two
        // fields equals compares; built through fromBundle, neither field is null here.
        return this.phoneNumber.hashCode() + (this.login.hashCode() * 31);
    }

    public final String toString() {
        return "OtpFragmentArgs(login=" + this.login + ", phoneNumber=" + this.phoneNumber + ")";
    }
}
