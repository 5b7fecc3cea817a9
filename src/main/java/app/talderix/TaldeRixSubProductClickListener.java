/*
 * Forwards a click on a sub-product row to the listener as (id, count), read from the held
 * SubProduct when the click happens. Both type values behave the same way. With a null listener,
 * the click is ignored.
 */
package app.talderix;

import android.view.View;

import com.dalvobex.multiflex.data.model.TaldeRixItem.SubProduct;

public final class TaldeRixSubProductClickListener implements View.OnClickListener {
    public final SubProduct product;
    public final TaldeRixFlowFunction listener;
    public final int type;

    public TaldeRixSubProductClickListener(TaldeRixFlowFunction taldeRixFlowFunction, SubProduct subProduct, int type) {
        this.type = type;
        this.listener = taldeRixFlowFunction;
        this.product = subProduct;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SubProduct subProduct = this.product;
                TaldeRixFlowFunction taldeRixFlowFunction = this.listener;
                if (taldeRixFlowFunction != null) {
                    // The invoke result is discarded; with a type 1 listener, this opens the
                    // quantity picker for this sub-product at its current count.
                    taldeRixFlowFunction.invoke(subProduct.getId(), subProduct.getCount());
                    return;
                }
                return;
            default:
                SubProduct subProduct2 = this.product;
                TaldeRixFlowFunction taldeRixFlowFunction2 = this.listener;
                if (taldeRixFlowFunction2 != null) {
                    taldeRixFlowFunction2.invoke(subProduct2.getId(), subProduct2.getCount());
                    return;
                }
                return;
        }
    }
}
