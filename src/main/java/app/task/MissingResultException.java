/*
 * An unchecked exception that carries the absent Feature and builds its message from it on demand.
 */
package app.task;

import com.google.android.gms.common.Feature;

/**
 * Signals that the given required item is missing.
 */
public final class MissingResultException extends UnsupportedOperationException {
    public final Feature missing;

    public MissingResultException(Feature missing) {
        this.missing = missing;
    }

    @Override
    public final String getMessage() {
        // String.valueOf turns a null feature into "null", so building the message cannot throw.
        return "Missing ".concat(String.valueOf(this.missing));
    }
}
