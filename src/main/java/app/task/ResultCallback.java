package app.task;

/**
 * Called with one D1.b_2 result each time it is invoked.
 */
public interface ResultCallback {
    void onResult(D1.b_2 result);
}
