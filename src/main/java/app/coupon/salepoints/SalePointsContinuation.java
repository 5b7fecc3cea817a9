/*
 * Keeps the state of a suspended SalePointsFragment.collectSalePointsState call: label holds its
 * step and result the value it resumes with. Resuming re-enters that method with this same object.
 */
package app.coupon.salepoints;

import com.dalvobex.multiflex.ui.dashboard.coupons.salepoints.SalePointsFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SalePointsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SalePointsFragment fragment;


    public SalePointsContinuation(SalePointsFragment salePointsFragment, Continuation continuationImpl) {
        super(continuationImpl);
        this.fragment = salePointsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit flags the call as a resume, which the called method can test for.
        this.label |= Integer.MIN_VALUE;
        // Whatever collectSalePointsState returns, its result or COROUTINE_SUSPENDED, is handed on.
        return SalePointsFragment.collectSalePointsState(this.fragment, this);
    }
}
