/*
 * Writes each Resource emitted by a flow into one of ContractViewModel's state flows, chosen by
 * mode, replacing that flow's current value.
 */
package app.onboarding.steps;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import resource.Resource;
import kotlin.Unit;

public final class ViewModelFlowCollector implements FlowCollector {
    public final int mode;
    public final ContractViewModel viewModel;

    public ViewModelFlowCollector(ContractViewModel contractViewModel, int mode) {
        this.mode = mode;
        this.viewModel = contractViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // mode routes each emission: 0 to userAgreementApprovalState, 1 to gdprApprovalState,
        // anything else to dataState.
        switch (this.mode) {
            case 0: {
                // A value that is not a Resource fails this cast with ClassCastException.
                Resource resource = (Resource) obj;
                this.viewModel.userAgreementApprovalState.setValue(resource);
                // setValue does not suspend, so emit returns Unit immediately; a value equal to
                // the current one does not notify collectors.
                return Unit.INSTANCE;
            }
            case 1: {
                Resource resource = (Resource) obj;
                this.viewModel.gdprApprovalState.setValue(resource);
                return Unit.INSTANCE;
            }
            default: {
                Resource resource = (Resource) obj;
                this.viewModel.dataState.setValue(resource);
                return Unit.INSTANCE;
            }
        }
    }
}
