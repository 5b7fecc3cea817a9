/*
 * Detaches a first-draw listener from the view at the next global layout, because the platform
 * forbids removing an OnDrawListener from inside its own onDraw call.
 */
package app.perf;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawListenerRemover implements ViewTreeObserver.OnGlobalLayoutListener {

    public final FirstDrawListener listener;

    public final View view;

    public DrawListenerRemover(FirstDrawListener firstDrawListener, View view) {
        this.listener = firstDrawListener;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        this.view.getViewTreeObserver().removeOnDrawListener(this.listener);
    }
}
