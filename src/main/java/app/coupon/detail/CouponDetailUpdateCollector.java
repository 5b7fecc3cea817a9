/*
 * Feeds repository results into the view model's state flows. Kind 0 reduces a list result to at
 * most one sale point: a Success holding a list becomes a Success of its first element, Failure
 * and Loading pass through, and any other Resource, such as Idle, leaves salePointsFlow unchanged.
 * Every other kind copies each value into couponResultFlow as it is.
 */
package app.coupon.detail;

import com.dalvobex.multiflex.data.model.SalePoint;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import resource.Resource.Failure;
import resource.Resource.Loading;
import resource.Resource;
import resource.Resource.Success;

public final class CouponDetailUpdateCollector implements FlowCollector {

    // --------------------------------------------------------------------------------------------
    // fields
    public final int kind;
    public final CouponDetailViewModel viewModel;

    // --------------------------------------------------------------------------------------------
    // constructors
    public CouponDetailUpdateCollector(CouponDetailViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 0: {
                // keep only the first sale point of a successful result
                Resource resource = (Resource) value;
                boolean success = resource instanceof Success;
                MutableStateFlow salePoints = viewModel.salePointsFlow;
                if (success) {
                    List list;
                    // Example: a list [A, B] gives Success(A); an empty list or null data gives
                    // Success(null) rather than a Failure.
                    Success first = new Success((list = (List) ((Success) resource).data) != null ? (SalePoint) CollectionsKt.firstOrNull(list) : null);
                    salePoints.getClass();
                    salePoints.setValue(first);
                } else if (resource instanceof Failure) {
                    salePoints.setValue(resource);
                } else if (resource instanceof Loading) {
                    salePoints.setValue(resource);
                }
                return Unit.INSTANCE;
            }
            default: {
                Resource resource = (Resource) value;
                // Nothing is filtered, so an Idle value also replaces the previous result.
                viewModel.couponResultFlow.setValue(resource);
                return Unit.INSTANCE;
            }
        }
    }
}
