package perf.metrics;

import records.GaugeSession;

import com.google.firebase.perf.session.gauges.GaugeManager;

/**
 * Runnable that forwards a gauge manager, a session id and a parent session to a static
 * GaugeManager callback. Kind 0 runs one callback and every other value runs the other.
 */
public final class GaugeTask implements Runnable {
    public final GaugeManager gaugeManager;
    public final String sessionIdToCollect;
    public final GaugeSession lastParentSession;
    // Selects which gauge manager callback is run.
    public final int kind;

    public GaugeTask(GaugeManager gaugeManager, String str, GaugeSession gaugeSession, int i) {
        this.kind = i;
        this.gaugeManager = gaugeManager;
        this.sessionIdToCollect = str;
        this.lastParentSession = gaugeSession;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                GaugeManager.d(this.gaugeManager, this.sessionIdToCollect, this.lastParentSession);
                return;
            default:
                GaugeManager.a(this.gaugeManager, this.sessionIdToCollect, this.lastParentSession);
                return;
        }
    }
}
