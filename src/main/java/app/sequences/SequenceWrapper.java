/*
 * Adapts a source to Sequence by kind: kind 0 returns a FilterIterator over this wrapper, kind 1
 * the wrapped Iterator itself, and other kinds a fresh iterator from an Iterable.
 */
package app.sequences;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class SequenceWrapper implements Sequence {

    public final int kind;
    public final Object source;

    public SequenceWrapper(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
               return new FilterIterator(this);
            case 1:
                // Hands out the same iterator on every call, so the items can be walked only once.
                return (Iterator) source;
            default:
                return ((Iterable) source).iterator();
        }
    }
}
