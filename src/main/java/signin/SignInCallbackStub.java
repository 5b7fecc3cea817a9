/*
 * Receives sign-in and sign-out results over Binder and hands each Status to a pending result.
 * onTransact checks the interface token for ordinary call codes. dispatchTransaction then unpacks
 * the parcel by code and calls onSignInComplete or onSignOutComplete. type decides which of those
 * two may complete the callback; the other throws.
 */
package signin;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SignInCallbackStub extends Binder implements SignInCallbacks {
   /**
    * 0 lets only onSignInComplete set the result, and 1 lets only onSignOutComplete; any other
    * value makes both throw.
    */
   public final int type;
   public final BasePendingResult<Status> callback;

   public SignInCallbackStub(BasePendingResult<Status> callback, int type) {
      super();
      // Registers this object as the local implementation for the descriptor, which
      // getInterfaceDescriptor then returns for the enforceInterface check.
      attachInterface(this, "com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
      this.type = type;
      this.callback = callback;
   }

   @Override
   public void onSignOutComplete(Status status) {
      switch (type) {
         case 1:
            callback.setResult(status); break;
         default:
            throw new UnsupportedOperationException();
      }
   }

   @Override
   public void onSignInComplete(Status status) {
      switch (type) {
         case 0:
            callback.setResult(status); break;
         default:
            throw new UnsupportedOperationException();
      }
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   @Override
   protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // System transactions go to Binder; lower codes must carry this interface's token.
      if (code > IBinder.LAST_CALL_TRANSACTION) {
         // If Binder declines a system code, dispatchTransaction still receives it and returns
         // false, since no case matches.
         if (super.onTransact(code, data, reply, flags)) {
            return true;
         }
      } else {
         data.enforceInterface(getInterfaceDescriptor());
      }
      return dispatchTransaction(code, data, reply);
   }

   public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
      switch(code) {
         case 101: {
            // The account and status are read and the parcel is checked before throwing, so a
            // malformed parcel fails with BadParcelableException first.
            GoogleSignInAccount signInAccount = parcel.readTypedObject(GoogleSignInAccount.CREATOR);
            Status status = parcel.readTypedObject(Status.CREATOR);
            enforceNoDataAvail(parcel);
            throw new UnsupportedOperationException();
         }
         case 102: {
            Status status = parcel.readTypedObject(Status.CREATOR);
            enforceNoDataAvail(parcel);
            this.onSignInComplete(status);
            break;
         }
         case 103: {
            Status status = parcel.readTypedObject(Status.CREATOR);
            enforceNoDataAvail(parcel);
            this.onSignOutComplete(status);
            break;
         }
         default:
            return false;
      }

      // Only codes 102 and 103 reach this point, writing a no-exception header into the reply
      // before reporting the call handled.
      reply.writeNoException();
      return true;
   }

   // Leftover bytes mean the sender used a different layout, so the parcel is rejected.
   private static void enforceNoDataAvail(Parcel parcel) {
      int dataAvail = parcel.dataAvail();
      if (dataAvail > 0) {
         throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
      }
   }
}
