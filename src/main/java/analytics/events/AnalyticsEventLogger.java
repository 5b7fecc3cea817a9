package analytics.events;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Forwards events to measurement and keeps at most one listener per origin.
 * The origin, name and parameter rules and the per-origin listener adapters are the Firebase
 * analytics connector's own, so events and registrations go through it.
 */
public final class AnalyticsEventLogger {
    public static volatile AnalyticsEventLogger instance;
    public final AppMeasurementSdk measurement;
    public final ConcurrentHashMap listeners;

    public AnalyticsEventLogger(AppMeasurementSdk measurement) {
        Preconditions.checkNotNull(measurement);
        this.measurement = measurement;
        this.listeners = new ConcurrentHashMap<>();
    }

    public final void logEvent(String origin, String name, Bundle params) {
        // Only the "clx"/"_ae" pair gets "_r" = 1, written into the caller's Bundle itself.
        if ("clx".equals(origin) && "_ae".equals(name)) {
            params.putLong("_r", 1L);
        }
        // The origin, name and parameter checks run in the connector; any failure drops the event
        // with no signal to the caller.
        AnalyticsConnectorImpl.getInstance().logEvent(origin, name, params);
    }

    public final AnalyticsConnector.AnalyticsConnectorHandle registerListener(String origin, AnalyticsConnector.AnalyticsConnectorListener listener) {
        boolean isEmpty = origin.isEmpty();
        ConcurrentHashMap listeners = this.listeners;
        // A non-empty origin that already has a listener is refused. An empty origin skips this
        // check but still registers nothing below.
        if (!isEmpty && listeners.containsKey(origin) && listeners.get(origin) != null) {
            return null;
        }
        AnalyticsConnector.AnalyticsConnectorHandle registered;
        // Only "fiam" and "clx" can register; any other origin returns null and stores nothing.
        // The connector wraps the listener in that origin's measurement event listener.
        if ("fiam".equals(origin) || "clx".equals(origin)) {
            registered = AnalyticsConnectorImpl.getInstance().registerAnalyticsConnectorListener(origin, listener);
        } else {
            registered = null;
        }
        if (registered != null) {
            listeners.put(origin, registered);
            return registered;
        }
        return null;
    }
}
