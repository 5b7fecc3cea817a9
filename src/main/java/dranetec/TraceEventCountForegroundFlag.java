package dranetec;

import O2.b_2;

/**
 * Overrides only r(); u() keeps whatever the base class b_2 defines.
 */
public final class TraceEventCountForegroundFlag extends b_2 {

    public static TraceEventCountForegroundFlag instance;

    @Override
    public final String r() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }
}
