package signin;

import android.os.IBinder;

import app.remote.RemoteBinderProxy;

/**
 * Binder proxy for the sign-in service: calls go through RemoteBinderProxy, and the interface
 * descriptor is kept for the request parcels.
 */
public final class SignInProxy extends RemoteBinderProxy {

   public final String descriptor;

   public SignInProxy(IBinder base, String descriptor, int id) {
      super(base);
      this.descriptor = descriptor;
   }
}
