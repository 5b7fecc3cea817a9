package app.task;

import com.google.android.gms.common.api.Status;

/** A result that carries a status. */
public interface StatusResult {
    /**
     * Implemented by results that report their outcome through a Status.
     */
    Status getStatus();
}
