package app.onboarding;

import androidx.lifecycle.ViewModel;

import app.broadcast.PermissionDataSource;
import coroutines.flow.FlowUtils;
import coroutines.flow.MutableStateFlow;
import resource.Idle;

/**
 * Holds the two state flows the login screens collect. Both start at Idle, so a collector always
 * sees a value before any request runs.
 */
public final class LoginViewModel extends ViewModel {
    public final PermissionDataSource dataSource;
    public final MutableStateFlow loginState;
    public final MutableStateFlow otpState;

    public LoginViewModel(PermissionDataSource permissionDataSource) {
        this.dataSource = permissionDataSource;
        Idle idle = Idle.INSTANCE;
        this.loginState = FlowUtils.createStateFlow(idle);
        this.otpState = FlowUtils.createStateFlow(idle);
    }
}
