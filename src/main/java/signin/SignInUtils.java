package signin;

import android.content.Context;

import app.task.ListenerRegistry;

import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.logging.Logger;

import java.util.Iterator;

public abstract class SignInUtils {

   public static final Logger logger = new Logger("GoogleSignInCommon", new String[0]);

   public static void clearSignInState(Context context) {
      Storage.getInstance(context).clear();

      // Any registered client throws before the sign-out is reported, after the storage is cleared.
      Iterator iterator = ListenerRegistry.getListeners().iterator();
      if (iterator.hasNext()) {
         // registered clients cannot be signed out here
         throw new UnsupportedOperationException();
      }

      // The API manager, if one exists, counts the sign-out and signals it at the front of its
      // queue.
      GoogleApiManager.reportSignOut();
   }
}
