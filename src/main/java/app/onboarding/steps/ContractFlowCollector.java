/*
 * Collects Resource emissions for the contract fragment. Each one goes to the base fragment's
 * resource handler, paired with a ContractResourceCallback that has mode 0 when this collector's
 * mode is 0 and mode 1 for every other mode.
 */
package app.onboarding.steps;

import com.dalvobex.multiflex.ui.onboarding.contract.ContractFragment;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import resource.Resource;
import ui.base.BaseScreenFragment;
import kotlin.Unit;

public final class ContractFlowCollector implements FlowCollector {
    public final int mode;
    public final ContractFragment fragment;

    public ContractFlowCollector(ContractFragment contractFragment, int mode) {
        this.mode = mode;
        this.fragment = contractFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                // The cast assumes every emitted value is a Resource; any other type throws
                // ClassCastException.
                Resource resource = (Resource) obj;
                ContractFragment contractFragment = this.fragment;
                BaseScreenFragment.handleResourceOf(contractFragment, resource, new ContractResourceCallback(contractFragment, 0));
                // Returns Unit directly, so emit itself never suspends.
                return Unit.INSTANCE;
            }
            default: {
                Resource resource = (Resource) obj;
                ContractFragment contractFragment = this.fragment;
                BaseScreenFragment.handleResourceOf(contractFragment, resource, new ContractResourceCallback(contractFragment, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
