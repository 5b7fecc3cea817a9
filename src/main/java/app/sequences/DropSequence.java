/*
 * A lazy sequence that skips the first count items of source; its iterator is a kind 0
 * MultiKindIterator that discards them on first use.
 */
package app.sequences;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class DropSequence implements Sequence, DroppableSequence {

    public final int count;
    public final Sequence source;


    public DropSequence(Sequence source, int count) {
        this.source = source;
        this.count = count;
        // Negative counts are rejected with IllegalArgumentException.
        if (count >= 0)
            return;

        throw new IllegalArgumentException("count must be non-negative, but was " +
                count +
                '.');
    }

    @Override
    public final Sequence drop(int n) {
        // Chained drops merge: drop(2) then drop(3) gives one DropSequence over source with count
        // 5. If the sum overflows to negative, the new drop wraps this one instead.
        int newCount = count + n;
        if (newCount >= 0) {
            return new DropSequence(source, newCount);
        }
        return new DropSequence(this, n);
    }

    @Override
    public final Iterator iterator() {
        return new MultiKindIterator(this);
    }
}
