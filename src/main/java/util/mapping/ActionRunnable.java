package util.mapping;

import app.crashlytics.internal.AppMeasurement;

/**
 * Runs the action its number names on {@link #target}. 16: Analytics registers the trigger URIs it
 * was notified of.
 */
public final class ActionRunnable implements Runnable {
    public final int action;
    public Object target;

    public ActionRunnable(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 16:
                ((AppMeasurement) target).registerTriggers();
                return;
            default:
                throw new IllegalStateException("Unknown action " + action);
        }
    }
}
