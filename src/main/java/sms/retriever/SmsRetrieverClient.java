package sms.retriever;

import android.content.Context;

import com.google.android.gms.internal.measurement.J1;

import n0.C_2;

public final class SmsRetrieverClient extends z1.a_2 {
    /**
     * Adds nothing to its base; all five arguments pass straight to the superclass.
     */
    public SmsRetrieverClient(Context context, C_2 api, J1 options, E1.b_2 key, E1.e_2 settings) {
        super(context, api, options, key, settings);
    }
}
