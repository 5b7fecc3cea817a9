/*
 * A shared one-argument function returning Boolean true exactly when its argument is null;
 * FilterIterator uses it to drop nulls.
 */
package app.sequences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullCheck extends Lambda implements Function1 {
    public static final NullCheck IS_NULL = new NullCheck(1);

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj == null);
    }

    public NullCheck(int arity) {
        super(arity);
    }
}
