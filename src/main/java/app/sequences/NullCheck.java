package app.sequences;

import functions.ItemClickListener;

import kotlinjvm.Lambda;

/**
 * Predicate that returns true for null. FilterIterator uses it to drop nulls.
 */
public final class NullCheck extends Lambda implements ItemClickListener {
    public static final NullCheck IS_NULL = new NullCheck(1);

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj == null);
    }

    public NullCheck(int i) {
        super(i);
    }
}
