package app.sequences;

import java.util.Iterator;

import markers.KMappedMarker;

import builders.MapBuilder;
import builders.MapBuilderEntriesIterator;

import kotlinjvm.ArrayIterators;

/**
 * Kind 0 iterates a MapBuilder's entries and any other kind an Object array. source must match
 * kind or the cast throws.
 */
public final class SwitchIterable implements Iterable, KMappedMarker {

    public final int kind;
    public final Object source;

    public SwitchIterable(int kind, Object arrayForIterable) {
        this.kind = kind;
        this.source = arrayForIterable;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new MapBuilderEntriesIterator((MapBuilder) source);
            default:
                return ArrayIterators.iteratorOf((Object[]) source);
        }
    }
}
