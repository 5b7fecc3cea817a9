package app.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface. Each call sends one parcel to the remote object.
 */
public class RemoteBinderProxy implements IInterface {

    public final IBinder remote;

    public RemoteBinderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Sends the request parcel and returns the reply. The request is always recycled;
     * the reply is recycled only when a runtime exception escapes.
     */
    public final Parcel transact(Parcel parcel, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this a two-way call that blocks until the reply arrives.
            this.remote.transact(code, parcel, reply, 0);
            // Throws here if the remote side wrote an exception into the reply.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
