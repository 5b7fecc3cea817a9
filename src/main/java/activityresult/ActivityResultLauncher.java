/*
 * Launches a request by looking up this launcher's key in a LauncherRegistry and passing the
 * request code, contract, input Intent and options to the registry's onLaunch. The registry owns
 * the key-to-request-code map and the set of launched keys. This launcher reads and updates them
 * by key, and unregister passes the key back to the registry. A key must have a request code in
 * the registry before launch is called, or launch throws.
 */
package activityresult;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import java.util.HashMap;

/**
 * Launches by key through the registry. kind tells the launcher of a key registered with a
 * lifecycle owner (0) from the others.
 */
public final class ActivityResultLauncher extends androidx.activity.result.ActivityResultLauncher<Intent> {
    public final int kind;
    public final LauncherRegistry registry;
    public final String key;
    public final ActivityResultContract contract;

    public ActivityResultLauncher(LauncherRegistry registry, String key, ActivityResultContract contract, int kind) {
        super();
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Intent intent, ActivityOptionsCompat options) {
        // Both branches behave the same; case 0 is the launcher of a key registered with a
        // lifecycle owner.
        switch (this.kind) {
            case 0: {
                LauncherRegistry registry = this.registry;
                HashMap map = registry.keyToRequestCode;
                String key = this.key;
                // A null here means the registry holds no request code for this key, which ends in
                // the IllegalStateException below.
                Integer requestCode = (Integer) map.get(key);
                ActivityResultContract contract = this.contract;
                if (requestCode != null) {
                    // The key is added to launchedKeys before onLaunch runs. If onLaunch throws,
                    // the catch removes it again and rethrows the same exception to the caller.
                    registry.launchedKeys.add(key);
                    try {
                        registry.onLaunch(requestCode.intValue(), contract, intent, options);
                        return;
                    } catch (Exception e) {
                        registry.launchedKeys.remove(key);
                        throw e;
                    }
                } else {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + intent + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
            }
            default: {
                LauncherRegistry registry = this.registry;
                HashMap map = registry.keyToRequestCode;
                String key = this.key;
                Integer requestCode = (Integer) map.get(key);
                ActivityResultContract contract = this.contract;
                if (requestCode != null) {
                    // This branch handles failure the same way as the kind 0 branch, so with
                    // either kind a throwing onLaunch leaves the key out of launchedKeys.
                    registry.launchedKeys.add(key);
                    try {
                        registry.onLaunch(requestCode.intValue(), contract, intent, options);
                        return;
                    } catch (Exception e) {
                        registry.launchedKeys.remove(key);
                        throw e;
                    }
                } else {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + intent + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
            }
        }
    }

    @Override
    public final ActivityResultContract getContract() {
        return this.contract;
    }

    @Override
    public void unregister() {
        // Both kinds pass the key to LauncherRegistry.unregister. This object's own fields are
        // final and are not changed.
        switch (this.kind) {
            case 0:
                this.registry.unregister(this.key);
                break;
            default:
                this.registry.unregister(this.key);
                break;
        }
    }
}
