package perf.config;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.lang.reflect.Method;

/**
 * Forwards both outcomes of the Remote Config fetch to the manager's own handlers, one for failure
 * and one for success. The manager keeps those handlers private, so they are reached by name.
 */
public final class RemoteConfigCallback implements OnFailureListener, OnSuccessListener {

    public final RemoteConfigManager manager;

    public RemoteConfigCallback(RemoteConfigManager remoteConfigManager) {
        this.manager = remoteConfigManager;
    }

    @Override
    public void onFailure(Exception e) {
        invoke("lambda$triggerFirebaseRemoteConfigFetchAndActivateOnSuccessfulFetch$1", Exception.class, e);
    }

    @Override
    public void onSuccess(Object object) {
        // The success value must be a Boolean, otherwise this cast throws ClassCastException.
        Boolean it = (Boolean) object;
        invoke("lambda$triggerFirebaseRemoteConfigFetchAndActivateOnSuccessfulFetch$0", Boolean.class, it);
    }

    private void invoke(String handler, Class<?> type, Object argument) {
        try {
            Method method = RemoteConfigManager.class.getDeclaredMethod(handler, type);
            method.setAccessible(true);
            method.invoke(this.manager, argument);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("RemoteConfigManager handler unavailable: " + handler, e);
        }
    }
}
