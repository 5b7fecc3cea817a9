package app.task;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * A pending result that yields the given status.
 */
public final class ErrorResult extends BasePendingResult {
    public final Status status;

    public ErrorResult(Status status) {
        super(null);
        this.status = status;
    }

    /**
     * Ignores the status argument and always returns the one given at construction.
     */
    @Override
    public final StatusResult j0(Status status) {
        return this.status;
    }
}
