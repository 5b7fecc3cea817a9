package activityresult;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

/**
 * Holds the lifecycle of one registered key and its observers, a list that starts empty.
 */
public final class ActivityResultRegistry {
    public final Lifecycle codeMap;
    public final ArrayList keys;

    public ActivityResultRegistry(Lifecycle map) {
        this.codeMap = map;
        this.keys = new ArrayList<>();
    }
}
