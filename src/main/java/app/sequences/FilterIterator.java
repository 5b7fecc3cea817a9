/*
 * Lazily filters an underlying iterator, one item at a time, in two modes chosen by the
 * constructor. Kind 0 reads the mapped output of a TransformSequence and passes on only non-null
 * results. Kind 1 passes on source items while the sequence's transform returns true and stops at
 * the first item that fails it. state caches a look-ahead: -1 means not yet computed, 1 means
 * nextItem holds the next item, and 0 means exhausted.
 */
package app.sequences;

import kotlin.sequences.Sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilterIterator implements Iterator, KMappedMarker {

    public final int kind;
    public final Sequence source;
    public int state;
    public Object nextItem;
    public final Iterator iterator;

    public FilterIterator(SequenceWrapper sequenceWrapper) {
        this.kind = 0;
        this.source = sequenceWrapper;
        // The wrapper's source must be a TransformSequence; its mapped items are what get
        // filtered.
        this.iterator = new FlatteningIterator((TransformSequence) sequenceWrapper.source);
        this.state = -1;
    }

    public FilterIterator(TransformSequence transformSequence) {
        this.kind = 1;
        this.source = transformSequence;
        this.iterator = ((Sequence) transformSequence.source).iterator();
        this.state = -1;
    }

    public void computeNonMatching() {
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // IS_NULL returns true for null, so null items are skipped and the loop moves on.
            if (((Boolean) NullCheck.IS_NULL.invoke(next)).booleanValue() == false) {
                nextItem = next;
                state = 1;
                return;
            }
        }
        // Stays 0 from here on, since only next sets state back to -1.
        state = 0;
    }

    public void computeMatching(){

        // Reads a single item, so the first failing item ends the iteration instead of being
        // skipped. Example: items 1, 2, 5, 3 with transform x < 4 yield 1 and 2 only.
        if (iterator.hasNext()) {
            Object obj = iterator.next();
            boolean matches = (Boolean) ((TransformSequence) source).transform.invoke(obj);
            if (matches) {
                state = 1;
                nextItem = obj;
                return;
            }
        }
        // Reached both when the source is used up and when an item fails the test.
        state = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                // Repeated hasNext calls look ahead once; the cached item waits for next.
                if (state == -1) {
                    computeNonMatching();
                }
                return state == 1;
            default:
                if (state == -1){
                    computeMatching();
                }
                return state == 1;
        }

    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                if (state == -1) {
                    computeNonMatching();
                }
                if (state == 0) {
                    throw new NoSuchElementException();
                }
                Object result = nextItem;
                // Clears the cached item and resets state so the following call looks ahead again.
                nextItem = null;
                state = -1;
                return result;
            default:
                if (state == -1) {
                    computeMatching();
                }
                if (state == 0) {
                    throw new NoSuchElementException();
                }
                Object result1 = nextItem;
                nextItem = null;
                state = -1;
                return result1;
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
