/*
 * Bundles a StatusExceptionMapper and a Looper into one immutable value. MAIN is built once, when
 * the class loads, and shared by every caller.
 */
package app.task;

import android.os.Looper;

import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

/** Holds a status-to-exception mapper and a Looper; MAIN uses the main looper. */
public final class ApiSettings {
    /**
     * Looper.getMainLooper() is read during class initialisation, so MAIN always points at the
     * process's main thread.
     */
    public static final ApiSettings MAIN = new ApiSettings(new ApiExceptionMapper(),
            Looper.getMainLooper());
    public final StatusExceptionMapper exceptionMapper;
    public final Looper looper;

    public ApiSettings(StatusExceptionMapper exceptionMapper, Looper looper) {
        this.exceptionMapper = exceptionMapper;
        this.looper = looper;
    }
}
