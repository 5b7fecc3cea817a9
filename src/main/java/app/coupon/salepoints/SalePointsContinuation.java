package app.coupon.salepoints;

import com.dalvobex.multiflex.ui.dashboard.coupons.salepoints.SalePointsFragment;

import util.mapping.CoroutineSuspendMarker;

import coroutinesimpl.ContinuationImpl;

/**
 * Resume state for collectSalePointsState. It keeps the result it was resumed with and a label.
 */
public final class SalePointsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SalePointsFragment fragment;


    public SalePointsContinuation(SalePointsFragment salePointsFragment, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.fragment = salePointsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the lower bits as they are.
        this.label |= Integer.MIN_VALUE;
        SalePointsFragment.collectSalePointsState(this.fragment, this);
        // Whatever collectSalePointsState returns, this always reports COROUTINE_SUSPENDED.
        return CoroutineSuspendMarker.COROUTINE_SUSPENDED;
    }
}
