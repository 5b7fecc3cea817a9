package app.coupon.detail;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.FunctionReference;

/**
 * Back callback whose behaviour depends on kind; only kind 0, whose target is the coupon detail
 * screen, acts on a back press.
 */
public final class PredictiveBackHandler extends OnBackPressedCallback {

    // --------------------------------------------------------------------------------------------
    // fields
    public final CopyOnWriteArrayList callbacks = new CopyOnWriteArrayList<>();
    public boolean enabled;
    public int kind;
    public Object backTarget;
    public FunctionReference changeListener;

    // --------------------------------------------------------------------------------------------
    // constructors
    public PredictiveBackHandler(int kind, Object backTarget) {
        this(false);
        this.kind = kind;
        this.backTarget = backTarget;
    }

    public PredictiveBackHandler(boolean enabled) {
        super(enabled);
        this.enabled = enabled;
    }

    /**
     * Starts enabled with kind 0, so a back press leaves this screen.
     */
    public PredictiveBackHandler(CouponDetailFragment target) {
        this(true);
        this.kind = 0;
        this.backTarget = target;
    }

    // --------------------------------------------------------------------------------------------
    /**
     * Kind 0 (the coupon detail screen) goes back to the screen before it.
     */
    @Override
    public void handleOnBackPressed() {
        switch (this.kind) {
            case 0:
                NavHostFragment.findNavController((CouponDetailFragment) this.backTarget).popBackStack();
                return;
            default:
                return;
        }
    }

    public final void dispose() {
        return;
    }
}
