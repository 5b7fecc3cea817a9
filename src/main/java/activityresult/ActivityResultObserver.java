/*
 * Ties the result delivery of one registered key to a lifecycle. On ON_START it puts the callback
 * and contract into the registry's keyToCallback map and hands over any result that waited for
 * this key. On ON_STOP it removes the callback, and on ON_DESTROY it unregisters the key. All
 * state lives in the shared LauncherRegistry and is read and changed by key.
 */
package activityresult;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

public final class ActivityResultObserver implements LifecycleEventObserver {
    public final LauncherRegistry registry;
    public final String key;
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public ActivityResultObserver(LauncherRegistry registry, String key, ActivityResultCallback callback, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        boolean started = Lifecycle.Event.ON_START.equals(event);
        LauncherRegistry registry = this.registry;
        String key = this.key;
        if (started) {
            HashMap map = registry.keyToCallback;
            ActivityResultCallback resultCallback = this.callback;
            map.put(key, new ActivityResultRecord(resultCallback, this.contract));
            HashMap map2 = registry.pendingParsedResults;
            if (map2.containsKey(key)) {
                Object obj = map2.get(key);
                // Each pending entry is removed before the callback runs, so it is delivered once.
                // A key with both a parsed and a raw result gets two callbacks, the parsed one
                // first.
                map2.remove(key);
                resultCallback.onActivityResult(obj);
            }
            Bundle bundle = registry.pendingResults;
            ActivityResult activityResult = (ActivityResult) bundle.getParcelable(key);
            if (activityResult != null) {
                bundle.remove(key);
                // The callback receives a new ActivityResult built from the stored code and
                // Intent, not the instance read from the Bundle.
                resultCallback.onActivityResult(new ActivityResult(activityResult.resultCode, activityResult.data));
                return;
            }
            return;
        }
        if (Lifecycle.Event.ON_STOP.equals(event)) {
            registry.keyToCallback.remove(key);
            return;
        }
        if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            registry.unregister(key);
        }
    }
}
