/*
 * A continuation that rethrows the failure when resumed with a failed Result, and otherwise
 * returns the resumed value unchanged.
 */
package util.mapping;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class ConsumingIdentityMapper extends RestrictedContinuationImpl {
    public ConsumingIdentityMapper(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
