/*
 * Receives each Resource emitted by a flow and hands it to the fragment's shared resource handler.
 * kind chooses the callback: 0 builds a login-step LoginCallback and any other value builds an
 * OTP-step one.
 */
package app.onboarding;

import com.dalvobex.multiflex.ui.onboarding.login.LoginFragment;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import resource.Resource;
import ui.base.BaseScreenFragment;

public final class LoginStateCollector implements FlowCollector {
    public final int kind;

    public final LoginFragment fragment;

    public LoginStateCollector(LoginFragment loginFragment, int kind) {
        this.kind = kind;
        this.fragment = loginFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Resource value = (Resource) obj;
                LoginFragment screenFragment = this.fragment;
                // A new callback is built for each emission. The collector never suspends and
                // always returns Unit.
                BaseScreenFragment.handleResourceOf(screenFragment, value, new LoginCallback(screenFragment, 0));
                return Unit.INSTANCE;
            default:
                Resource value2 = (Resource) obj;
                LoginFragment screenFragment2 = this.fragment;
                BaseScreenFragment.handleResourceOf(screenFragment2, value2, new LoginCallback(screenFragment2, 1));
                return Unit.INSTANCE;
        }
    }
}
