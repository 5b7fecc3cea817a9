package app.ui;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.data.model.Coupon;
import com.dalvobex.multiflex.data.model.ProductCoupons;
import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFragment;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One handler class for three coupon-screen callbacks, picked by index: 0 for the filter icon, 1
 * for a product toggle, and anything else for a coupon tap.
 */
public final class CouponsClickHandler implements y5.l_2 {

    public final int index;

    public final CouponsFragment fragment;

    public CouponsClickHandler(CouponsFragment couponsFragment, int index) {
        this.index = index;
        this.fragment = couponsFragment;
    }

    @Override // y5.l_2
    public final Object j(Object obj) {
        switch (this.index) {
            case 0:
                AppCompatImageView appCompatImageView = (AppCompatImageView) obj;
                CouponsFragment couponsFragment = this.fragment;
                z5.i_2.e("this$0", couponsFragment);
                z5.i_2.e("it", appCompatImageView);
                O2.b_2.m(couponsFragment).o(new v0.a_2(R.id.action_coupons_to_couponsFilterFragment));
                return l5.l_2.a;
            case 1:
                ProductCoupons productCoupons = (ProductCoupons) obj;
                CouponsFragment couponsFragment2 = this.fragment;
                z5.i_2.e("this$0", couponsFragment2);
                z5.i_2.e("it", productCoupons);
                ProductCouponsAdapter productCouponsAdapter = couponsFragment2.couponAdapter;
                // If there is no adapter yet, the click is ignored.
                if (productCouponsAdapter != null) {
                    int id = productCoupons.getProduct().getId();
                    Iterator it = productCouponsAdapter.coupons.iterator();
                    // position ends at the first entry with the same product id, or at -1 when
                    // none matches.
                    int position = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            position = -1;
                            break;
                        }
                        if (((ProductCoupons) it.next()).getProduct().getId() == id) {
                            break;
                        }
                        position++;
                    }
                    ArrayList selectedIds = productCouponsAdapter.selectedProductIds;
                    // This is a toggle, so a second click on the same product deselects it.
                    if (selectedIds.contains(id)) {
                        // Boxing is needed here, because remove(int) would delete by position, not
                        // by value.
                        selectedIds.remove(Integer.valueOf(id));
                    } else {
                        selectedIds.add(Integer.valueOf(id));
                    }
                    // Only the one row changes, so only that row is notified.
                    productCouponsAdapter.a.d(position, 1, null);
                }
                return l5.l_2.a;
            default:
                Coupon coupon2 = (Coupon) obj;
                n0.z_2 hostFragment = this.fragment;
                z5.i_2.e("this$0", hostFragment);
                z5.i_2.e("it", coupon2);
                switch (coupon2.getStatus()) {
                    // Canceled coupons show a caution dialog and never open the detail screen.
                    case CANCELED:
                        i0.o_2.i(hostFragment.v(R.string.caution_title), hostFragment.v(R.string.caution_desc), null, hostFragment.v(R.string.ok), R.drawable.rounded_info_48, 0, 0, null, null, new GiftsMessageContinuation(0), 484).h0(hostFragment.p(), null);
                        break;
                    default:
                        O2.b_2.m(hostFragment).o(new CouponDetailAction(coupon2));
                        break;
                }
                return l5.l_2.a;
        }
    }
}
