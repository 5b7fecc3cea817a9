/*
 * Connection client for the Play services SMS retriever service. It supplies GmsClient with the
 * service descriptor, start action, minimum APK version and required features, and turns the bound
 * IBinder into an IInterface. GmsClient drives the connection and calls these hooks; the interface
 * it gets back only exposes the binder.
 */
package sms.retriever;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class SmsRetrieverApiClient extends GmsClient<IInterface> {
    @Override
    public final String getServiceDescriptor() {
        // Must equal the descriptor used in createServiceInterface(), or local lookups will never match.
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    @Override
    public final int getMinApkVersion() {
        // Minimum Play services APK version this client accepts for the connection.
        return 12451000;
    }

    @Override
    public final Feature[] getApiFeatures() {
        // Returns the shared static array itself, not a copy.
        return SmsFeatures.features;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        // A service in the same process hands back its own proxy object for the descriptor;
        // otherwise a new proxy wraps the remote binder.
        if (queryLocalInterface instanceof SmsRetrieverProxy) {
            return (SmsRetrieverProxy) queryLocalInterface;
        }
        return new SmsRetrieverProxy(iBinder);
    }

    /**
     * Passes every argument straight through to GmsClient.
     */
    public SmsRetrieverApiClient(Context context, Looper looper, int id, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
        super(context, looper, id, settings, callbacks, failureListener);
    }
}
