/*
 * Like ConsumingIdentityMapper, it rethrows a failed Result and otherwise returns the resumed
 * value unchanged. Unlike it, it takes the CoroutineContext given to its constructor as its
 * context.
 */
package util.mapping;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsumingIdentityMapperWithExtra extends ContinuationImpl {

    public ConsumingIdentityMapperWithExtra(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
