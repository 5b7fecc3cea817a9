/*
 * Two-way lookup between transport Priority values and integers. A static block fills the forward
 * map and derives the reverse one from it, so adding a pair there updates both directions.
 */
package app.scheduling;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static final SparseArray priorityByValue = new SparseArray<>();
    public static final HashMap valueByPriority = new HashMap<>();

    public static final Priority fromValue(int value) {
        Priority priority = (Priority) priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        // Only 0, 1 and 2 are known, so a value such as 3 throws.
        throw new IllegalArgumentException("Unknown Priority for value " + value);
    }

    public static final int toIntValue(Priority priority) {
        Integer num = (Integer) valueByPriority.get(priority);
        if (num != null) {
            return num.intValue();
        }
        // Thrown for any Priority that is absent from the forward map.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        // Reverse lookup built from the forward mapping.
        for (Priority priority : (Set<Priority>) valueByPriority.keySet()) {
            // HashMap key order is not sorted, but append accepts keys in any order: a key that is
            // out of order falls back to an ordinary insert.
            priorityByValue.append((Integer) valueByPriority.get(priority), priority);
        }
    }
}
