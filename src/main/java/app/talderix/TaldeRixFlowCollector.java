/*
 * Feeds flow emissions into one of four holders on TaldeRixViewModel, chosen by the type fixed at
 * construction: 0 goes to amountInput, 1 to errorMessage, 2 to amountError, and any other value to
 * loading. Each emit sets the value directly and returns Unit without suspending.
 */
package app.talderix;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import resource.Resource;
import kotlin.Unit;

public final class TaldeRixFlowCollector implements FlowCollector {
    public final TaldeRixViewModel viewModel;
    public final int type;

    public TaldeRixFlowCollector(TaldeRixViewModel taldeRixViewModel, int type) {
        this.type = type;
        this.viewModel = taldeRixViewModel;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        switch (this.type) {
            case 0: {
                // Every branch casts the emission to Resource, so a flow of another element type
                // fails with ClassCastException. The value is posted unchanged.
                Resource value = (Resource) object;
                this.viewModel.amountInput.setValue(value);
                return Unit.INSTANCE;
            }
            case 1: {
                Resource value = (Resource) object;
                this.viewModel.errorMessage.setValue(value);
                return Unit.INSTANCE;
            }
            case 2: {
                Resource value = (Resource) object;
                this.viewModel.amountError.setValue(value);
                return Unit.INSTANCE;
            }
            default: {
                Resource value = (Resource) object;
                // Any type outside 0 to 2, including negative numbers, lands here and feeds
                // loading.
                this.viewModel.loading.setValue(value);
                return Unit.INSTANCE;
            }
        }
    }
}
