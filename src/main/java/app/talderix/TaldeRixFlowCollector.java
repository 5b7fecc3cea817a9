package app.talderix;

import app.util.Event;

/**
 * One collector for four flows, chosen by type: 0 feeds amountInput, 1 errorMessage, 2
 * amountError, and any other value loading.
 */
public final class TaldeRixFlowCollector implements M5.h {
    public final TaldeRixViewModel viewModel;
    public final int type;

    public TaldeRixFlowCollector(TaldeRixViewModel taldeRixViewModel, int type) {
        this.type = type;
        this.viewModel = taldeRixViewModel;
    }

    @Override
    public final Object f(Object object, p5.d_2 continuation) {
        switch (this.type) {
            case 0: {
                // Every branch casts the emission to Event, so a flow of another element type
                // fails with ClassCastException. The value is posted unchanged.
                Event value = (Event) object;
                TaldeRixViewModel taldeRixViewModel = this.viewModel;
                taldeRixViewModel.amountInput.k(value);
                return l5.l_2.a;
            }
            case 1: {
                Event value = (Event) object;
                TaldeRixViewModel taldeRixViewModel = this.viewModel;
                taldeRixViewModel.errorMessage.k(value);
                return l5.l_2.a;
            }
            case 2: {
                Event value = (Event) object;
                TaldeRixViewModel taldeRixViewModel = this.viewModel;
                taldeRixViewModel.amountError.k(value);
                return l5.l_2.a;
            }
            default: {
                Event value = (Event) object;
                TaldeRixViewModel taldeRixViewModel = this.viewModel;
                taldeRixViewModel.loading.k(value);
                return l5.l_2.a;
            }
        }
    }
}
