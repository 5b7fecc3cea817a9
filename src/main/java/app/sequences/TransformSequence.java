package app.sequences;

import java.util.Iterator;

import app.ui.ViewModelSupplier;

import functions.ItemClickListener;

import kotlinjvm.Lambda;

/**
 * kind picks the iterator. 0 yields items while transform returns true, 1 maps each item through
 * transform, and 2 is the ViewModelSupplier form.
 */
public final class TransformSequence implements Sequence {

    public final int kind;
    public final Lambda transform;
    public final Object source;

    public TransformSequence(Sequence sequence, ItemClickListener itemClickListener, int i) {
        this.kind = i;
        switch (kind) {
            case 1:
                this.source = sequence;
                // transform must be a Lambda or this cast throws.
                this.transform = (Lambda) itemClickListener;
                break;
            default:
                this.source = sequence;
                this.transform = (Lambda) itemClickListener;
                break;
        }
    }

    public TransformSequence(ViewModelSupplier viewModelSupplier, ItemClickListener itemClickListener) {
        this.kind = 2;
        // source here is not a Sequence, so only the kind 2 iterator may read it.
        this.source = viewModelSupplier;
        this.transform = (Lambda) itemClickListener;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new FilterIterator(this);
            case 1:
                return new FlatteningIterator(this);
            default:
                return new SequenceIterator(this);
        }
    }
}
