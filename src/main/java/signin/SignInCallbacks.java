/*
 * Status callbacks for sign-in and sign-out completion, implemented by SignInCallbackStub.
 */
package signin;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface SignInCallbacks extends IInterface {

   void onSignInComplete(Status status);

   void onSignOutComplete(Status status);
}
