/*
 * Pairs a callback with the contract it was registered with, stored per key in the registry's
 * keyToCallback map.
 */
package activityresult;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

public final class ActivityResultRecord {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public ActivityResultRecord(ActivityResultCallback callback, ActivityResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
