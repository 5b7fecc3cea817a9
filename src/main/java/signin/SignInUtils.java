package signin;

import android.content.Context;
import android.os.Handler;

import B1.j_2;
import E1.i_2;
import F1.e_2;
import H.d_2;

import java.util.Iterator;

public abstract class SignInUtils {

   public static final d_2 logger = new d_2("GoogleSignInCommon", new String[0]);

   public static void clearSignInState(Context context) {
      j_2.w(context).x();

      // Any entry in i_2.a() throws before the message is posted, after j_2 has already run.
      Iterator iterator = i_2.a().iterator();
      if (iterator.hasNext()) {
         // registered clients cannot be signed out here
         throw new UnsupportedOperationException();
      }

      // e_2.s is read under the e_2.r lock; nothing is posted when it is null.
      synchronized (e_2.r) {
         e_2 manager = e_2.s;
         if (manager != null) {
            manager.i.incrementAndGet();
            Handler handler = manager.n;
            handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
         }
      }
   }
}
