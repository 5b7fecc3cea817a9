package util.mapping;

import extensions.FragmentExtensions;

import suspension.CallContext;
import suspension.Completion;

import frames.ContextFrame;

/**
 * Same as ConsumingIdentityMapper, but the frame also carries a call context.
 */
public final class ConsumingIdentityMapperWithExtra extends ContextFrame {

    public ConsumingIdentityMapperWithExtra(Completion completion, CallContext context) {
        super(completion, context);
    }

    @Override
    public final Object invokeBody(Object obj) {
        FragmentExtensions.throwOnFailure(obj);
        return obj;
    }
}
