package activityresult;

import contracts.ResultContract;

import launch.LauncherRegistry;

import shared.BaseContract;

import android.content.Intent;

import java.util.HashMap;

/**
 * Launches by key through the registry. kind chooses which contract type is passed to onLaunch.
 */
public final class ActivityResultLauncher extends ActivityLauncher {
    public final int kind;
    public final LauncherRegistry registry;
    public final String key;
    public final BaseContract contract;

    public ActivityResultLauncher(LauncherRegistry registry, String key, BaseContract contract, int kind) {
        super();
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Intent intent) {
        // Both branches behave the same, except that case 0 casts the contract to ResultContract.
        // That cast throws if the contract is a different BaseContract.
        switch (this.kind) {
            case 0: {
                LauncherRegistry registry = this.registry;
                HashMap map = registry.keyToRequestCode;
                String key = this.key;
                Integer requestCode = (Integer) map.get(key);
                // This kind launches through the ResultContract overload
                ResultContract contract = (ResultContract) this.contract;
                // The key must already have a request code. Otherwise this throws, and
                // launchedKeys is left unchanged.
                if (requestCode != null) {
                    // The key is marked as launched before onLaunch and unmarked if onLaunch
                    // throws, so a failed launch leaves no mark.
                    registry.launchedKeys.add(key);
                    try {
                        registry.onLaunch(requestCode.intValue(), contract, intent);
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
                BaseContract contract = this.contract;
                if (requestCode != null) {
                    registry.launchedKeys.add(key);
                    try {
                        registry.onLaunch(requestCode.intValue(), contract, intent);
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

    /**
     * Both kinds release the key in the same way.
     */
    public void unregister() {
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
