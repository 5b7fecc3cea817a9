package app.onboarding.steps;

import com.dalvobex.multiflex.ui.onboarding.contract.ContractFragment;

import resource.Resource;
import ui.base.BaseScreenFragment;

public final class ContractFlowCollector implements M5.h {
    public final int mode;
    public final ContractFragment fragment;

    public ContractFlowCollector(ContractFragment contractFragment, int mode) {
        this.mode = mode;
        this.fragment = contractFragment;
    }

    @Override
    public final Object f(Object obj, p5.d_2 continuation) {
        // Each emitted Resource goes to handleResourceOf with a callback. Mode 0 tags the callback
        // 0, and any other mode tags it 1.
        switch (this.mode) {
            case 0: {
                Resource resource = (Resource) obj;
                ContractFragment contractFragment = this.fragment;
                BaseScreenFragment.handleResourceOf(contractFragment, resource, new ContractResourceCallback(contractFragment, 0));
                return l5.l_2.a;
            }
            default: {
                Resource resource = (Resource) obj;
                ContractFragment contractFragment = this.fragment;
                BaseScreenFragment.handleResourceOf(contractFragment, resource, new ContractResourceCallback(contractFragment, 1));
                return l5.l_2.a;
            }
        }
    }
}
