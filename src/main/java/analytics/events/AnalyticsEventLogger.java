package analytics.events;

import G1.y_2;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.J1;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.o0_2;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Forwards events to measurement and keeps at most one listener per origin.
 */
public final class AnalyticsEventLogger implements EventLogger {
    public static volatile AnalyticsEventLogger instance;
    public final C.b_2 measurement;
    public final ConcurrentHashMap listeners;

    public AnalyticsEventLogger(C.b_2 measurement) {
        y_2.i(measurement);
        this.measurement = measurement;
        this.listeners = new ConcurrentHashMap<>();
    }

    public final void logEvent(String origin, String name, Bundle params) {
        // All three T2.a_2 checks must pass; any failure drops the event with no signal to the
        // caller.
        if (!T2.a_2.d(origin)) {
            return;
        }
        if (!T2.a_2.a(name, params)) {
            return;
        }
        if (!T2.a_2.c(origin, name, params)) {
            return;
        }
        // Only the "clx"/"_ae" pair gets "_r" = 1, written into the caller's Bundle itself.
        if ("clx".equals(origin) && "_ae".equals(name)) {
            params.putLong("_r", 1L);
        }
        h0_2 sdk = (h0_2) this.measurement.q;
        // getClass() acts as an explicit null check on sdk before it is used.
        sdk.getClass();
        sdk.e(new o0_2(sdk, origin, name, params, true));
    }

    public final J3.b_2 registerListener(String origin, J1 listener) {
        if (!T2.a_2.d(origin)) {
            return null;
        }
        boolean isEmpty = origin.isEmpty();
        ConcurrentHashMap listeners = this.listeners;
        // A non-empty origin that already has a listener is refused. An empty origin skips this
        // check but still registers nothing below.
        if (!isEmpty && listeners.containsKey(origin) && listeners.get(origin) != null) {
            return null;
        }
        C.b_2 measurement = this.measurement;
        Object registered;
        // Only "fiam" and "clx" can register; any other origin returns null and stores nothing.
        if ("fiam".equals(origin)) {
            J1 fiamListener = new J1(21, false);
            registered = fiamListener;
            fiamListener.r = listener;
            measurement.F(new T2.b_2(0, registered));
            fiamListener.q = new HashSet<>();
        } else if ("clx".equals(origin)) {
            C.b_2 clxListener = new C.b_2(15, false);
            registered = clxListener;
            clxListener.q = listener;
            measurement.F(new T2.b_2(1, registered));
        } else {
            registered = null;
        }
        if (registered != null) {
            listeners.put(origin, registered);
            return new J3.b_2(7);
        }
        return null;
    }
}
