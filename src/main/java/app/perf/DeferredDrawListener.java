/*
 * Runs two callbacks once, right after the view's first pre-draw: onFirstFrame goes to the front
 * of the main queue and onSecondFrame to its back, so the first runs before the second.
 */
package app.perf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final AtomicReference viewRef;

    public final Runnable onSecondFrame;

    public final Runnable onFirstFrame;

    public DeferredDrawListener(View view, Runnable onSecondFrame, Runnable onFirstFrame) {
        this.viewRef = new AtomicReference(view);
        this.onSecondFrame = onSecondFrame;
        this.onFirstFrame = onFirstFrame;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // getAndSet makes the work happen once, even if pre-draw fires again before the removal
        // takes effect.
        View view = (View) this.viewRef.getAndSet(null);
        if (view == null) {
            return true;
        }
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        Handler handler = this.handler;
        handler.post(this.onSecondFrame);
        handler.postAtFrontOfQueue(this.onFirstFrame);
        // Returning true lets the pending draw go on.
        return true;
    }
}
