/*
 * Stand-in for SwipeRevealLayout, the open-source drag-to-reveal row layout (chthai64) that the app
 * carries in this package; it is not served by Maven Central. It keeps what the app uses: a main
 * view (the last child) dragged sideways to reveal the secondary view (the first child) at the end,
 * open/close with or without animation, lockDrag, and the swiping/swipeThreshold/getOffset members
 * that SwipeGestureListener reads.
 */
package com.dalvobex.multiflex.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import app.ui.coupons.SwipeGestureListener;

public class SwipeRevealLayout extends FrameLayout {
    /** True while a drag or fling is under way. */
    public boolean swiping;
    /** Distance in px the main view must travel before the parent may no longer intercept. */
    public int swipeThreshold = (int) (16 * Resources.getSystem().getDisplayMetrics().density);
    /** When true, the row cannot be dragged. */
    public boolean lockDrag;

    private final ViewDragHelper dragHelper;
    private final GestureDetector gestureDetector;
    private boolean isOpen;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
        this.gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
    }

    /** How far the main view is from its closed position, in px. */
    public static int getOffset(SwipeRevealLayout layout) {
        View main = layout.mainView();
        return main == null ? 0 : Math.abs(main.getLeft() - layout.getPaddingLeft());
    }

    public void open(boolean animation) {
        moveTo(true, animation);
    }

    public void close(boolean animation) {
        moveTo(false, animation);
    }

    private View mainView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int revealWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    private int targetLeft(boolean open) {
        return getPaddingLeft() - (open ? revealWidth() : 0);
    }

    private void moveTo(boolean open, boolean animation) {
        isOpen = open;
        View main = mainView();
        if (main == null) {
            return;
        }
        if (animation) {
            if (dragHelper.smoothSlideViewTo(main, targetLeft(open), main.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            dragHelper.abort();
            ViewCompat.offsetLeftAndRight(main, targetLeft(open) - main.getLeft());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View secondary = getChildAt(0);
            int end = right - left - getPaddingRight();
            secondary.layout(end - secondary.getWidth(), secondary.getTop(), end, secondary.getBottom());
        }
        View main = mainView();
        if (main != null && dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            ViewCompat.offsetLeftAndRight(main, targetLeft(isOpen) - main.getLeft());
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockDrag) {
            return super.onInterceptTouchEvent(ev);
        }
        gestureDetector.onTouchEvent(ev);
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag) {
            return super.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        return true;
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return !lockDrag && child == mainView();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(targetLeft(true), Math.min(left, targetLeft(false)));
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return revealWidth();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            boolean open = xvel < 0 || (xvel == 0 && getOffset(SwipeRevealLayout.this) > revealWidth() / 2);
            moveTo(open, true);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                swiping = false;
            }
        }
    }
}
