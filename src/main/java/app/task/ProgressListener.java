/*
 * Callback contract that reports a running directory count, then completion.
 */
package app.task;

public interface ProgressListener {
    void onProgress(int dirsFound);
    void onDone();
}
