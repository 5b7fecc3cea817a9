package app.gift.expense;

import android.view.View;

import androidx.lifecycle.V_2;
import androidx.viewbinding.ViewBinding;

import app.binding.GiftsDetailBindingHolder;
import app.ui.GiftsDialogLambda;
import app.ui.ProductCouponsAdapter;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.ButtonContainerView;
import com.dalvobex.multiflex.data.model.Expense;
import com.dalvobex.multiflex.data.model.Gift;
import com.dalvobex.multiflex.data.model.ProductCoupons;
import com.dalvobex.multiflex.data.type.GiftStateType;
import com.dalvobex.multiflex.ui.dashboard.gifts.detail.GiftsDetailFragment;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseScreenFragment;
import util.callbacks.ResourceCallbacks;
import util.dialog.AlertDialogs;
import util.result.Failure;
import util.result.Resource;

import java.util.ArrayList;
import java.util.List;

/**
 * Index 0 and 1 reload after an action succeeds, and 0 also shows a confirmation dialog. Any other
 * index renders the loaded gift.
 */
public final class GiftsDetailStateListener extends ResourceCallbacks {
    public final int index;
    public final GiftsDetailFragment fragment;

    public GiftsDetailStateListener(final GiftsDetailFragment fragment, final int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onResourceChanged(final Resource resource) {
        Intrinsics.e("resource", resource);
        switch (this.index) {
            case 0: {
                // The shared order is refreshed first. The reload then uses the order id, plus the
                // order code and converted flag from the nav args.
                this.fragment.getSharedViewModel().refresh();
                this.fragment.getViewModel().loadOrder(this.fragment.getSharedViewModel().order.getId(), this.fragment.getArgs().gift.getOrderCode(), this.fragment.getArgs().gift.isConverted());
                final String v = this.fragment.v(R.string.gift_update_info);
                final String v2 = this.fragment.v(R.string.expense_detail_update_gift_info);
                final String v3 = this.fragment.v(R.string.button_ok);
                AlertDialogs.newInstance(v, v2, null, v3, R.drawable.ic_wh_check_gh, 0, 1, null, null, new GiftsDialogLambda(6), 420).h0(this.fragment.p(), null);
                break;
            }
            case 1: {
                this.fragment.getSharedViewModel().refresh();
                this.fragment.getViewModel().loadOrder(this.fragment.getSharedViewModel().order.getId(), this.fragment.getArgs().gift.getOrderCode(), this.fragment.getArgs().gift.isConverted());
                break;
            }
            default: {
                final Gift gift = this.fragment.getViewModel().gift;
                // With no gift loaded nothing is drawn and the screen keeps its previous state.
                if (gift != null) {
                    final ViewBinding binding = this.fragment.binding;
                    Intrinsics.b(binding);
                    ((GiftsDetailBindingHolder) binding).giftItemView.setVisibility(View.VISIBLE);
                    final ViewBinding binding2 = this.fragment.binding;
                    Intrinsics.b(binding2);
                    ((GiftsDetailBindingHolder) binding2).giftItemView.bindGift(gift, false, true);
                    final ViewBinding binding3 = this.fragment.binding;
                    Intrinsics.b(binding3);
                    final ButtonContainerView buttonContainer = ((GiftsDetailBindingHolder) binding3).buttonContainer;
                    buttonContainer.setEnable(true);
                    // The buttons are hidden for READ_ONLY and EDIT_PRODUCT_ONLY. The title is set
                    // only for APPROVE_GIFT and CONVERT_GIFT; other states keep the current title.
                    buttonContainer.setVisibility((this.fragment.getViewModel().giftState == GiftStateType.READ_ONLY || this.fragment.getViewModel().giftState == GiftStateType.EDIT_PRODUCT_ONLY) ? View.GONE : View.VISIBLE);
                    if (this.fragment.getViewModel().giftState == GiftStateType.APPROVE_GIFT) {
                        final String v4 = this.fragment.v(R.string.expense_detail_gift_approve_title);
                        Intrinsics.d("getString(...)", v4);
                        buttonContainer.setTitle(v4);
                    }
                    else if (this.fragment.getViewModel().giftState == GiftStateType.CONVERT_GIFT) {
                        final String v5 = this.fragment.v(R.string.expense_detail_gift_convert_btn_title);
                        Intrinsics.d("getString(...)", v5);
                        buttonContainer.setTitle(v5);
                    }
                    // Approved gifts get no info timer action.
                    if (!gift.isApprovedByUser()) {
                        final ViewBinding binding4 = this.fragment.binding;
                        Intrinsics.b(binding4);
                        ((GiftsDetailBindingHolder) binding4).giftItemView.setInfoTimerClickAction(new GiftsDetailCallback(this.fragment, 1));
                    }
                    final ViewBinding binding5 = this.fragment.binding;
                    Intrinsics.b(binding5);
                    ((GiftsDetailBindingHolder) binding5).itemsGroup.setVisibility(this.fragment.getViewModel().items.isEmpty() ? View.GONE : View.VISIBLE);
                    if (!this.fragment.getViewModel().items.isEmpty()) {
                        final BrandAdapter statusAdapter = this.fragment.statusAdapter;
                        if (statusAdapter != null) {
                            final List<Expense.Brand> items = this.fragment.getViewModel().items;
                            Intrinsics.e("brandList", (Object)items);
                            statusAdapter.brands = items;
                            statusAdapter.d();
                        }
                        final ViewBinding binding6 = this.fragment.binding;
                        Intrinsics.b(binding6);
                        ((GiftsDetailBindingHolder) binding6).expensesView.setTags(this.fragment.getViewModel().expenses, new GiftsDetailCallback(this.fragment, 8));
                    }
                    final ViewBinding binding7 = this.fragment.binding;
                    Intrinsics.b(binding7);
                    ((GiftsDetailBindingHolder) binding7).brandsGroup.setVisibility(this.fragment.getViewModel().brands.isEmpty() ? View.GONE : View.VISIBLE);
                    // READ_ONLY sets the history adapter's expanded flag and is also handed to the
                    // showcase.
                    final boolean b = this.fragment.getViewModel().giftState == GiftStateType.READ_ONLY;
                    final BalanceAdapter historyAdapter = this.fragment.historyAdapter;
                    // The expanded flag is applied and refreshed before the balances are replaced.
                    if (historyAdapter != null) {
                        historyAdapter.expanded = b;
                        historyAdapter.d();
                    }
                    final BalanceAdapter historyAdapter2 = this.fragment.historyAdapter;
                    if (historyAdapter2 != null) {
                        final List<Expense.Balance> brands = this.fragment.getViewModel().brands;
                        Intrinsics.e("balanceList", (Object)brands);
                        historyAdapter2.balances = brands;
                        historyAdapter2.d();
                    }
                    // The showcase runs on the view lifecycle and only when balances exist.
                    if (!this.fragment.getViewModel().brands.isEmpty()) {
                        J5.y_2.p(V_2.g(this.fragment.x()), null, null, new ExpenseShowcaseCoroutine(this.fragment, b, null), 3);
                    }
                    final ViewBinding binding8 = this.fragment.binding;
                    Intrinsics.b(binding8);
                    ((GiftsDetailBindingHolder) binding8).couponsGroup.setVisibility(this.fragment.getViewModel().productCoupons.isEmpty() ? View.GONE : View.VISIBLE);
                    // When coupons exist, the brands group is hidden even if the line above made
                    // it visible. This must stay after that line.
                    if (!this.fragment.getViewModel().productCoupons.isEmpty()) {
                        final ViewBinding binding9 = this.fragment.binding;
                        Intrinsics.b(binding9);
                        ((GiftsDetailBindingHolder) binding9).brandsGroup.setVisibility(View.GONE);
                        final ProductCouponsAdapter detailAdapter = this.fragment.detailAdapter;
                        if (detailAdapter != null) {
                            final ArrayList<ProductCoupons> productsCoupons = this.fragment.getViewModel().productCoupons;
                            Intrinsics.e("productsCouponsList", productsCoupons);
                            // The selection is cleared because the whole coupon list is replaced.
                            detailAdapter.selectedProductIds.clear();
                            detailAdapter.coupons.clear();
                            detailAdapter.coupons.addAll(productsCoupons);
                            detailAdapter.d();
                        }
                    }
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void onFailure(final Failure failure) {
        // Every index shows the same screen failure.
        switch (this.index) {
            case 0:
            case 1: {
                Intrinsics.e("failure", failure);
                BaseScreenFragment.showScreenFailure(this.fragment, failure);
                break;
            }
            default: {
                Intrinsics.e("failure", failure);
                BaseScreenFragment.showScreenFailure(this.fragment, failure);
                break;
            }
        }
    }
}
