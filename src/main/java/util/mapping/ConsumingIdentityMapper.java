package util.mapping;

import extensions.FragmentExtensions;

import suspension.Completion;

import frames.RestrictedFrame;

/**
 * Resumes with the incoming value unchanged and rethrows it when it is a failure.
 */
public final class ConsumingIdentityMapper extends RestrictedFrame {
    public ConsumingIdentityMapper(Completion completion) {
        super(completion);
    }

    @Override
    public final Object invokeBody(Object obj) {
        FragmentExtensions.throwOnFailure(obj);
        return obj;
    }
}
