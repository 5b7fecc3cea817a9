package signin;

import android.os.IBinder;

import R1.a_2;

/**
 * Passes binder, descriptor and id unchanged to a_2.
 */
public final class SignInProxy extends a_2 {

   public SignInProxy(IBinder base, String descriptor, int id) {
      super(base, descriptor, id);
   }
}
