package app.onboarding.steps;

import com.dalvobex.multiflex.ui.onboarding.contract.ContractFragment;

public final class ContractFragmentLoadContinuation extends r5.c_2 {
    public Object result;
    public int label;
    public final ContractFragment fragment;

    public ContractFragmentLoadContinuation(ContractFragment contractFragment, r5.c_2 continuation) {
        super(continuation);
        this.fragment = contractFragment;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resuming when collectSecondFlow is entered again
        // with it.
        this.label |= Integer.MIN_VALUE;
        ContractFragment.collectSecondFlow(this.fragment, this);
        return q5.a_2.COROUTINE_SUSPENDED;
    }
}
