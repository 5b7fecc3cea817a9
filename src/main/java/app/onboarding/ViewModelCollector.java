/*
 * Copies each Resource emitted by a flow into one of a LoginViewModel's state flows. kind chooses
 * the target: 0 writes loginState and any other value writes otpState. The collector never
 * suspends.
 */
package app.onboarding;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import resource.Resource;

public final class ViewModelCollector implements FlowCollector {
    public final int kind;

    public final LoginViewModel viewModel;

    public ViewModelCollector(LoginViewModel loginViewModel, int kind) {
        this.kind = kind;
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Resource it = (Resource) obj;
                // Setting the value replaces the previous state; a value equal to the current one
                // produces no new emission to collectors.
                this.viewModel.loginState.setValue(it);
                break;
            default:
                Resource it2 = (Resource) obj;
                this.viewModel.otpState.setValue(it2);
                break;
        }
        return Unit.INSTANCE;
    }
}
