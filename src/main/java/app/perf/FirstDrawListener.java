/*
 * Posts a callback to the front of the main queue when the view first draws, so it runs ahead of
 * other pending messages.
 */
package app.perf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class FirstDrawListener implements ViewTreeObserver.OnDrawListener {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final AtomicReference viewRef;

    /**
     * Run at most once per listener, on the main looper.
     */
    public final Runnable callback;

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        // Only the first draw is handled; the view reference is cleared on the way.
        View view = (View) this.viewRef.getAndSet(null);
        if (view == null) {
            return;
        }
        // The removal is deferred to a layout callback because removing a draw listener during
        // onDraw throws.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new DrawListenerRemover(this, view));
        this.handler.postAtFrontOfQueue(this.callback);
    }

    public FirstDrawListener(View view, Runnable frameCallback) {
        this.viewRef = new AtomicReference(view);
        this.callback = frameCallback;
    }
}
