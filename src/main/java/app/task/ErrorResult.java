package app.task;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * A pending result that yields the given status.
 */
public final class ErrorResult extends BasePendingResult {
    public final Status status;

    public ErrorResult(Status status) {
        // No client: results are delivered on the main looper.
        super((GoogleApiClient) null);
        this.status = status;
    }

    /**
     * Ignores the status argument and always returns the one given at construction.
     */
    @Override
    public final Status createFailedResult(Status status) {
        return this.status;
    }
}
