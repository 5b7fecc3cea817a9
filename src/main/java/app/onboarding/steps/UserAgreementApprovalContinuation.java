/*
 * Resumption state for ContractFragment.observeUserAgreementApproval: invokeSuspend keeps the
 * value it was resumed with in result and re-enters that method on the same fragment, which reads
 * label to pick where to continue.
 */
package app.onboarding.steps;

import com.dalvobex.multiflex.ui.onboarding.contract.ContractFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserAgreementApprovalContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Fixed at construction, so every resumption re-enters the same fragment instance.
     */
    public final ContractFragment fragment;

    public UserAgreementApprovalContinuation(ContractFragment contractFragment, ContinuationImpl continuation) {
        super(continuation);
        this.fragment = contractFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resuming when observeUserAgreementApproval is
        // entered again with it.
        this.label |= Integer.MIN_VALUE;
        return this.fragment.observeUserAgreementApproval(this);
    }
}
