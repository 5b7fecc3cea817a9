package app.coupon.detail;

import broadcast.ClearAccountListener;

import android.util.Log;

import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import fragments.BackStackOp;
import fragments.FragmentStackManager;
import runtime.FunctionRef;

/**
 * Back callback whose behaviour depends on kind; only kind 1, whose target is a
 * FragmentStackManager, reacts to a cancelled back gesture.
 */
public final class PredictiveBackHandler {

    // --------------------------------------------------------------------------------------------
    // fields
    public final CopyOnWriteArrayList callbacks = new CopyOnWriteArrayList<>();
    public boolean enabled;
    public int kind;
    public Object backTarget;
    public FunctionRef changeListener;

    // --------------------------------------------------------------------------------------------
    // constructors
    public PredictiveBackHandler(int kind, Object backTarget) {
        this(false);
        this.kind = kind;
        this.backTarget = backTarget;
    }

    public PredictiveBackHandler(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Starts enabled with kind 0, so onBackCancelled does nothing for this target.
     */
    public PredictiveBackHandler(CouponDetailFragment target) {
        this(true);
        this.kind = 0;
        this.backTarget = target;
    }

    // --------------------------------------------------------------------------------------------
    public void onBackCancelled() {
        switch (this.kind) {
            case 1:
                boolean loggable = Log.isLoggable("FragmentManager", 3);
                FragmentStackManager manager = (FragmentStackManager) this.backTarget;
                if (loggable) {
                    Log.d("FragmentManager", "handleOnBackCancelled. PREDICTIVE_BACK = true fragment manager " + manager);
                }
                manager.getClass();
                if (Log.isLoggable("FragmentManager", 3)) {
                    Log.d("FragmentManager", "cancelBackStackTransition for transition " + manager.pendingTransition);
                }
                // With no pending transition the cancel changes nothing.
                BackStackOp transition = manager.pendingTransition;
                if (transition != null) {
                    // The transition is marked uncommitted and gets a listener queued before it is
                    // committed again.
                    transition.committed = false;
                    ClearAccountListener listener = new ClearAccountListener(16, manager);
                    if (transition.commitRunnables == null) {
                        transition.commitRunnables = new ArrayList<>();
                    }
                    transition.commitRunnables.add(listener);
                    manager.pendingTransition.commit();
                    // The flag stays true while pending actions run and the back callback state is
                    // refreshed, and is reset afterwards.
                    manager.executingActions = true;
                    manager.executePendingActions(true);
                    manager.updateBackCallbackEnabled();
                    manager.executingActions = false;
                    // Cleared so a second cancel finds no transition to undo.
                    manager.pendingTransition = null;
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void dispose() {
        return;
    }
}
