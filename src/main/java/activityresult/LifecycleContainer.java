package activityresult;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

/**
 * Holds the lifecycle of one registered key and its observers, a list that starts empty.
 */
public final class LifecycleContainer {
    public final Lifecycle lifecycle;
    public final ArrayList observers;

    public LifecycleContainer(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        this.observers = new ArrayList<>();
    }
}
