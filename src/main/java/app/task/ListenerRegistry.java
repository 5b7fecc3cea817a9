/*
 * Keeps one process-wide set of objects, backed by a WeakHashMap, so members drop out once nothing
 * else references them.
 */
package app.task;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Weakly held set of registered instances. */
public abstract class ListenerRegistry {
    public static final Set LISTENERS =
            Collections.newSetFromMap(new WeakHashMap<>());

    public static Set getListeners() {
        synchronized (LISTENERS) { return LISTENERS; }
    }
}
