/*
 * A lazy sequence that pairs a source with a function and leaves all work to the iterator picked
 * by kind. Kinds 0 and 1 take a source Sequence and pass this instance to FilterIterator or
 * FlatteningIterator, which read source and transform from it. The generator constructor fixes
 * kind 2 and stores the seed supplier as source.
 */
package app.sequences;

import kotlin.sequences.Sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * kind picks the iterator. 0 yields items while transform returns true, 1 maps each item through
 * transform, and 2 generates from a seed supplier.
 */
public final class TransformSequence<T> implements Sequence {

    public final int kind;
    public final Function1<T, T> transform;
    public final Object source;

    public TransformSequence(Sequence source, Function1 transform, int kind) {
        this.kind = kind;
        // Both branches store the same fields, so kind matters only in iterator().
        switch (kind) {
            case 1:
                this.source = source;
                this.transform = transform;
                break;
            default:
                this.source = source;
                this.transform = transform;
                break;
        }
    }

    public TransformSequence(Function0 seedSupplier, Function1 nextFunction) {
        this.kind = 2;
        this.source = seedSupplier;
        this.transform = nextFunction;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new FilterIterator(this);
            case 1:
                return new FlatteningIterator(this);
            default:
                // Any kind other than 0 or 1 reaches this branch.
                return new SequenceIterator(this);
        }
    }
}
