package app.sequences;

import kotlin.sequences.Sequence;

import java.util.Iterator;

/**
 * Sequence whose iterator skips the first count items of source.
 */
public final class TakeSequence implements Sequence, DroppableSequence {

    public final int count;
    public final Sequence source;


    public TakeSequence(Sequence sequence, int i) {
        this.source = sequence;
        this.count = i;
        // A negative count is rejected.
        if (i >= 0)
            return;

        String string = "count must be non-negative, but was " +
                i +
                '.';
        throw new IllegalArgumentException(string.toString());
    }

    @Override
    public final Sequence drop(int n) {
        // Successive drops fold into one skip: count 2 then drop(3) gives count 5. If the sum
        // overflows to a negative int, this sequence is wrapped instead.
        int newCount = count + n;
        if (newCount >= 0) {
            return new TakeSequence(source, newCount);
        }
        return new TakeSequence(this, n);
    }

    @Override
    public final Iterator iterator() {
        return new MultiKindIterator(this);
    }
}
