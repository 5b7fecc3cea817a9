package app.perf.inject;

import com.google.firebase.perf.logging.AndroidLogger;

/**
 * Holds one AndroidLogger, fetched once when this class is first loaded.
 */
public final class ComponentHolder {
    public static final AndroidLogger instance = AndroidLogger.getInstance();
}
