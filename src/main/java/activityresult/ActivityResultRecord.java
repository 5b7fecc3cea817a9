package activityresult;

import shared.BaseContract;

/**
 * Pairs a result callback with the contract it was registered with, one record per key.
 */
public final class ActivityResultRecord {
    public final ActivityResultCallback callback;
    public final BaseContract contract;

    public ActivityResultRecord(ActivityResultCallback callback, BaseContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
