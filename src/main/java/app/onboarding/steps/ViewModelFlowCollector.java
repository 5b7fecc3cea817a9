package app.onboarding.steps;

import resource.Resource;

public final class ViewModelFlowCollector implements M5.h {
    public final int mode;
    public final ContractViewModel viewModel;

    public ViewModelFlowCollector(ContractViewModel contractViewModel, int mode) {
        this.mode = mode;
        this.viewModel = contractViewModel;
    }

    @Override
    public final Object f(Object obj, p5.d_2 continuation) {
        // mode routes each emission: 0 to errorState, 1 to loadingState, anything else to
        // dataState.
        switch (this.mode) {
            case 0: {
                Resource resource = (Resource) obj;
                this.viewModel.errorState.k(resource);
                return l5.l_2.a;
            }
            case 1: {
                Resource resource = (Resource) obj;
                this.viewModel.loadingState.k(resource);
                return l5.l_2.a;
            }
            default: {
                Resource resource = (Resource) obj;
                this.viewModel.dataState.k(resource);
                return l5.l_2.a;
            }
        }
    }
}
