package perf.metrics;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

import java.lang.reflect.Method;

/**
 * Runnable that forwards a gauge manager, a session id and an app process state to the GaugeManager
 * flush. Kind 0 is the periodic flush and every other value the final one; both flush the same way.
 */
public final class GaugeTask implements Runnable {
    public final GaugeManager gaugeManager;
    public final String sessionIdToCollect;
    public final ApplicationProcessState appState;
    // Selects which gauge manager callback is run.
    public final int kind;

    public GaugeTask(GaugeManager gaugeManager, String sessionId, ApplicationProcessState appState, int kind) {
        this.kind = kind;
        this.gaugeManager = gaugeManager;
        this.sessionIdToCollect = sessionId;
        this.appState = appState;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                syncFlush(this.gaugeManager, this.sessionIdToCollect, this.appState);
                return;
            default:
                syncFlush(this.gaugeManager, this.sessionIdToCollect, this.appState);
                return;
        }
    }

    /**
     * GaugeManager's own flush (drain the CPU and memory readings into one GaugeMetric for the
     * session and log it) has no public entry point, so it is reached by name.
     */
    private static void syncFlush(GaugeManager gaugeManager, String sessionId, ApplicationProcessState appState) {
        try {
            Method flush = GaugeManager.class.getDeclaredMethod("syncFlush", String.class, ApplicationProcessState.class);
            flush.setAccessible(true);
            flush.invoke(gaugeManager, sessionId, appState);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("GaugeManager flush unavailable", e);
        }
    }
}
