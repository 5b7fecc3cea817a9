package sms.retriever;

import D3.w_2;

import E1.g_2;

import G1.h;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class SmsRetrieverApiClient extends h {
    @Override
    public final String u() {
        // Must equal the descriptor used in o(), or local lookups will never match.
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final String v() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    @Override
    public final int l() {
        return 12451000;
    }

    @Override
    public final D1.d_2[] q() {
        // Returns the shared SmsFeatures array itself, not a copy.
        return SmsFeatures.features;
    }

    @Override
    public final IInterface o(IBinder iBinder) {
        // No binder yields no interface rather than a proxy around null.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        // An in-process binder hands back its existing proxy; a remote binder gets a new wrapper.
        if (queryLocalInterface instanceof SmsRetrieverProxy) {
            return (SmsRetrieverProxy) queryLocalInterface;
        }
        return new SmsRetrieverProxy(iBinder);
    }

    public SmsRetrieverApiClient(Context context, Looper looper, int id, w_2 settings, g_2 callbacks, E1.h failureListener) {
        super(context, looper, id, settings, callbacks, failureListener);
    }
}
