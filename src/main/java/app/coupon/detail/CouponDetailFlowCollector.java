/*
 * Forwards each value a flow emits into the coupon detail fragment's resource handling. Each value
 * is cast to Resource and passed to BaseScreenFragment.handleResourceOf with a new
 * CouponDetailResultHandler. kind is fixed when the object is built, and emit returns Unit at once
 * without suspending.
 */
package app.coupon.detail;

import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import ui.base.BaseScreenFragment;
import resource.Resource;

public final class CouponDetailFlowCollector implements FlowCollector {

    // --------------------------------------------------------------------------------------------
    // fields
    public final int kind;
    /**
     * The screen whose state the handler updates; it is shared by every handler this collector
     * creates.
     */
    public final CouponDetailFragment fragment;

    // --------------------------------------------------------------------------------------------
    // constructors
    public CouponDetailFlowCollector(CouponDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 0: {
                // A value that is not a Resource throws ClassCastException here.
                Resource resource = (Resource) value;
                CouponDetailFragment owner = this.fragment;
                // Collector kind 0 uses handler kind 0, the mark branch; every other kind
                // uses handler kind 1, the sale point branch.
                BaseScreenFragment.handleResourceOf(owner, resource, new CouponDetailResultHandler(owner, 0));
                return Unit.INSTANCE;
            }
            default: {
                Resource resource = (Resource) value;
                CouponDetailFragment owner = this.fragment;
                BaseScreenFragment.handleResourceOf(owner, resource, new CouponDetailResultHandler(owner, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
