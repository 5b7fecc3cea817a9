package signin;

import android.os.Parcel;

import B1.h;

import R1.c_2;
import R1.d_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Binder stub that serves a single callback chosen by type: 0 accepts only sign-in completion and
 * 1 only sign-out completion. The other method throws UnsupportedOperationException.
 */
public final class SignInCallbackStub extends c_2 implements SignInCallbacks {
   public final int type;
   public final h callback;

   public SignInCallbackStub(h callback, int type) {
      super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks", 0);
      this.type = type;
      this.callback = callback;
   }

   @Override
   public void onSignOutComplete(Status status) {
      switch (type) {
         case 1:
            callback.m0(status); break;
         default:
            throw new UnsupportedOperationException();
      }
   }

   @Override
   public void onSignInComplete(Status status) {
      switch (type) {
         case 0:
            callback.m0(status); break;
         default:
            throw new UnsupportedOperationException();
      }
   }

   @Override
   public final boolean D(int code, Parcel parcel, Parcel reply) {
      switch(code) {
         // Code 101 reads both parcelables and checks the parcel, then still throws.
         case 101: {
            GoogleSignInAccount signInAccount = (GoogleSignInAccount)d_2.a(parcel, GoogleSignInAccount.CREATOR);
            Status status = (Status)d_2.a(parcel, Status.CREATOR);
            d_2.b(parcel);
            throw new UnsupportedOperationException();
         }
         case 102: {
            Status status = (Status)d_2.a(parcel, Status.CREATOR);
            d_2.b(parcel);
            this.onSignInComplete(status);
            break;
         }
         case 103: {
            Status status = (Status)d_2.a(parcel, Status.CREATOR);
            d_2.b(parcel);
            this.onSignOutComplete(status);
            break;
         }
         // Unrecognized codes return false and write nothing to the reply.
         default:
            return false;
      }

      // Reached only after code 102 or 103 dispatched without throwing.
      reply.writeNoException();
      return true;
   }
}
