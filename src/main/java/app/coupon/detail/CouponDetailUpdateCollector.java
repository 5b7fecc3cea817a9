package app.coupon.detail;

import com.dalvobex.multiflex.data.model.SalePoint;

import java.util.List;

import async.SuspendContinuation;
import collections.CollectionExtensions;
import core.UnitValue;
import flow.Collector;
import flow.StateHolder;
import resource.Failure;
import resource.Loading;
import resource.Resource;
import resource.Success;

/**
 * Feeds repository results into the view model's state flows: kind 0 fills the sale points flow,
 * any other kind the coupon result flow.
 */
public final class CouponDetailUpdateCollector implements Collector {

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
    public final Object emit(Object value, SuspendContinuation continuation) {
        switch (kind) {
            case 0: {
                // keep only the first sale point of a successful result
                Resource resource = (Resource) value;
                boolean success = resource instanceof Success;
                StateHolder salePoints = viewModel.salePointsFlow;
                if (success) {
                    List list;
                    // A successful list is cut down to its first sale point; a null or empty list
                    // gives Success with null data.
                    Success first = new Success((list = (List) ((Success) resource).data) != null ? (SalePoint) CollectionExtensions.firstOrNull(list) : null);
                    salePoints.getClass();
                    salePoints.updateState(null, first);
                } else if (resource instanceof Failure) {
                    salePoints.setValue(resource);
                } else if (resource instanceof Loading) {
                    salePoints.setValue(resource);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Resource resource = (Resource) value;
                viewModel.couponResultFlow.setValue(resource);
                return UnitValue.INSTANCE;
            }
        }
    }
}
