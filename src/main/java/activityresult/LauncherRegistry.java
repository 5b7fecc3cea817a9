package activityresult;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The registry the launchers and observers of this package work on: request codes by key, the keys
 * launched and waiting for a result, the callbacks of started owners, and results that arrived with
 * no callback yet (parsed, or raw as ActivityResult in a Bundle). onLaunch starts the actual
 * activity.
 */
public abstract class LauncherRegistry {
    public final HashMap keyToRequestCode = new HashMap();
    public final ArrayList launchedKeys = new ArrayList();
    public final HashMap keyToCallback = new HashMap();
    public final HashMap pendingParsedResults = new HashMap();
    public final Bundle pendingResults = new Bundle();

    public abstract void onLaunch(int requestCode, ActivityResultContract contract, Object input, ActivityOptionsCompat options);

    /**
     * Releases the key. A key still waiting for its result keeps its request code, so that result
     * can still be routed; its callback and any pending result are dropped.
     */
    public final void unregister(String key) {
        if (!this.launchedKeys.contains(key)) {
            this.keyToRequestCode.remove(key);
        }
        this.keyToCallback.remove(key);
        this.pendingParsedResults.remove(key);
        this.pendingResults.remove(key);
    }
}
