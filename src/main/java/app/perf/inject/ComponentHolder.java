package app.perf.inject;

import perfapi.PerfComponent;
import perflog.FirebaseLogger;

/**
 * Holds one FirebaseLogger, fetched once when this class is first loaded.
 */
public final class ComponentHolder implements PerfComponent {
    public static final FirebaseLogger instance = FirebaseLogger.getInstance();
}
