package dranetec;

import com.google.firebase.perf.config.RemoteConfigManager;

/**
 * Forwards both outcomes to static methods on the manager: r for failure, t for success.
 */
public final class RemoteConfigCallback implements e2.f_2, e2.e_2 {

    public final RemoteConfigManager manager;

    public RemoteConfigCallback(RemoteConfigManager remoteConfigManager) {
        this.manager = remoteConfigManager;
    }

    @Override
    public void r(Exception e) {
        RemoteConfigManager.a(this.manager, e);
    }

    @Override
    public void t(Object object) {
        // The success value must be a Boolean, otherwise this cast throws ClassCastException.
        Boolean it = (Boolean) object;
        RemoteConfigManager.b(this.manager, it);
    }
}
