/*
 * A sequence with no items, shared as the single EMPTY instance; dropping any number of items from
 * it returns that same instance.
 */
package app.sequences;

import kotlin.sequences.Sequence;

import java.util.Collections;
import java.util.Iterator;

public final class EmptySequence implements Sequence, DroppableSequence {

    public static final EmptySequence EMPTY;

    @Override
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public final Sequence drop(int n) {
        return EMPTY;
    }

    static {
        EMPTY = new EmptySequence();
    }
}
