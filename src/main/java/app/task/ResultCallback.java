package app.task;

import com.google.android.gms.common.ConnectionResult;

/**
 * Called with one ConnectionResult each time it is invoked.
 */
public interface ResultCallback {
    void onResult(ConnectionResult result);
}
