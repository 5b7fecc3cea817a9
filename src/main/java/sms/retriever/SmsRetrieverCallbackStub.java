package sms.retriever;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Binder stub that receives the SMS retriever result and completes callback with it.
 */
public final class SmsRetrieverCallbackStub extends Binder implements IInterface {
    public final TaskCompletionSource callback;

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public SmsRetrieverCallbackStub(TaskCompletionSource completionSource) {
        super();
        this.callback = completionSource;
        attachInterface(this, "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        TaskCompletionSource completionSource = this.callback;
        // Codes above IBinder.LAST_CALL_TRANSACTION are system transactions handled by Binder.
        // Lower codes must carry this interface's token.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Only transaction 1 is understood; any other code reports not handled.
        if (code != 1) {
            return false;
        }
        Parcelable.Creator<Status> creator = Status.CREATOR;
        // Touches ParcelFlags so that its static initializer runs
        int parcelFlags = ParcelFlags.NONE;
        // A leading int of 0 means the sender wrote a null Status.
        Status status = (Status) (data.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(data));
        int dataAvail = data.dataAvail();
        // Leftover bytes mean the sender used a different layout, so the parcel is rejected
        // instead of partly trusted.
        if (dataAvail > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
        }
        // A non-positive status code counts as success and completes with null. Failures split on
        // whether the status has a resolution, that is whether its resolution intent
        // is set.
        boolean success = status.getStatusCode() <= 0;
        if (success) {
            completionSource.setResult(null);
        } else if (status.hasResolution()) {
            completionSource.setException(new ResolvableApiException(status));
        } else {
            completionSource.setException(new ApiException(status));
        }
        return true;
    }
}
