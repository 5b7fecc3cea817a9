/*
 * Turns gesture callbacks into swipe state on a swipe-reveal layout. A press clears the layout's
 * swiping flag and hasScrolled, and flings and scrolls set swiping. Once a scroll finds the offset
 * at or past the layout's threshold, hasScrolled asks the parent to stop intercepting touches.
 */
package app.ui.coupons;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dalvobex.multiflex.common.view.SwipeRevealLayout;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SwipeRevealLayout layout;
    public boolean hasScrolled = false;


    @Override
    public boolean onDown(MotionEvent e) {
        this.layout.swiping = false;
        this.hasScrolled = false;
        // Returning true claims the gesture, so the detector goes on to report the later scrolls
        // and flings.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.layout.swiping = true;
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        this.layout.swiping = true;
        SwipeRevealLayout sl = this.layout;
        if ((sl.getParent()) != null) {
            // Once set, the latch holds until the next press, so the parent stays blocked even if
            // the offset drops back below the threshold.
            if ((this.hasScrolled) == false) {
                if (SwipeRevealLayout.getOffset(sl) >= this.layout.swipeThreshold) {
                    this.hasScrolled = true;
                }
            }
            this.layout.getParent().requestDisallowInterceptTouchEvent(this.hasScrolled);
        }
        return false;
    }

    public SwipeGestureListener(SwipeRevealLayout view) {
        super();
        layout = view;
    }
}
