/*
 * Client-side handle for the SMS retriever service that only holds the remote binder and returns
 * it from asBinder.
 */
package sms.retriever;

import android.os.IBinder;
import android.os.IInterface;

public final class SmsRetrieverProxy implements IInterface {
    public final IBinder remote;

    public SmsRetrieverProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
