package app.onboarding.steps;

import J5.v_2;
import J5.y_2;

import com.dalvobex.multiflex.ui.onboarding.contract.ContractFragment;

/**
 * Coroutine body that starts the init and start coroutines on the scope it receives.
 */
public final class ContractFragmentCoroutine extends r5.h implements y5.p_2 {
    public Object scope;
    public final ContractFragment fragment;

    public ContractFragmentCoroutine(ContractFragment contractFragment, p5.d_2 continuation) {
        super(2, continuation);
        this.fragment = contractFragment;
    }

    @Override
    public final Object h(Object o, Object o2) {
        // Each call builds a fresh instance through k and runs it with Unit.
        ContractFragmentCoroutine coroutine = (ContractFragmentCoroutine) k((v_2) o, (p5.d_2) o2);
        l5.l_2 unit = l5.l_2.a;
        coroutine.m(unit);
        return unit;
    }

    @Override
    public final p5.d_2 k(Object obj, p5.d_2 continuation) {
        ContractFragmentCoroutine coroutine = new ContractFragmentCoroutine(this.fragment, continuation);
        // The scope is kept per instance, so one ContractFragmentCoroutine can be invoked
        // repeatedly.
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object m(Object obj) {
        O2.b_2.O(obj);
        v_2 coroutineScope = (v_2) this.scope;
        ContractFragment contractFragment = this.fragment;
        // Both children get the same scope, with init handed over before start.
        y_2.p(coroutineScope, null, null, new ContractInitCoroutine(contractFragment, null), 3);
        y_2.p(coroutineScope, null, null, new ContractStartCoroutine(contractFragment, null), 3);
        return l5.l_2.a;
    }
}
