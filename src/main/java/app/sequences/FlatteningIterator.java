/*
 * buffer holds the TransformSequence for the mapping mode and, for the tree mode, a stack of
 * parent iterators waiting to resume. In the tree mode iterator always points at the level being
 * read. A ViewGroup with children pushes the current level and descends, and a used-up level is
 * replaced by the most recent parent. The walk is lazy: each next call reads one node and does no
 * more stack work than that node needs.
 */
package app.sequences;

import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Iterator;

import android.view.ViewGroup;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Kind 0 maps each source item through the sequence's transform. Kind 1 walks a tree depth-first,
 * returning each node before its children when it is a ViewGroup.
 */
public final class FlatteningIterator implements Iterator, KMappedMarker {

    public final int kind;
    public Iterator iterator;
    /**
     * Its type depends on the constructor: the sequence for kind 0, an ArrayList stack for kind 1.
     */
    public final Object buffer;

    public FlatteningIterator(MultiKindIterator rootIterator) {
        this.kind = 1;
        buffer = new ArrayList();
        this.iterator = rootIterator;
    }

    public FlatteningIterator(TransformSequence transformSequence) {
        this.kind = 0;
        this.buffer = transformSequence;
        this.iterator = ((Sequence) transformSequence.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return iterator.hasNext();
            default:
                // Stays correct for kind 1 because next never leaves a used-up iterator current
                // while the stack still holds parents.
                return iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                Object next = iterator.next();
                return ((TransformSequence) buffer).transform.invoke(next);
            default:
                // Descends into nested iterators and returns to the parent ones once they are used up.
                Object result = iterator.next();
                // Only ViewGroups get a child iterator, a kind 1 MultiKindIterator over their
                // children.
                Iterator childIterator = result instanceof ViewGroup ? new MultiKindIterator(1, result) : null;
                ArrayList buffer1 = (ArrayList) this.buffer;
                // Example: a root holding ViewGroup A with views b and c, then view d, yields A,
                // b, c, d; the root iterator is pushed when A is returned and popped after c.
                if (childIterator == null || !childIterator.hasNext()) {
                    while (!iterator.hasNext() && !buffer1.isEmpty()) {
                        // Pops repeatedly, because a parent level may itself be used up.
                        iterator = (Iterator) CollectionsKt.last(buffer1);
                        CollectionsKt.removeLast(buffer1);
                    }
                } else {
                    buffer1.add(iterator);
                    iterator = childIterator;
                }
                return result;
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
