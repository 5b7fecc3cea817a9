package app.sequences;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Kind 0 iterates a Map's entries and any other kind an Object array. source must match
 * kind or the cast throws.
 */
public final class SwitchIterable implements Iterable, KMappedMarker {

    public final int kind;
    public final Object source;

    public SwitchIterable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return ((Map) source).entrySet().iterator();
            default:
                return new MultiKindIterator((Object[]) source);
        }
    }
}
