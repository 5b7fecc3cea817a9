/*
 * Holds a clone of the given bundle, so later key changes in the caller's bundle are not seen
 * here; the no-argument form starts empty.
 */
package app.perf;

import android.os.Bundle;

import com.google.firebase.perf.logging.AndroidLogger;

public final class BundleWrapper {

    public static final AndroidLogger logger = AndroidLogger.getInstance();

    public final Bundle bundle;

    public BundleWrapper() {
        this(new Bundle());
    }

    public BundleWrapper(Bundle bundle) {
        this.bundle = (Bundle) bundle.clone();
    }
}
