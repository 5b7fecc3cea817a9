/*
 * Reacts to the success or failure of a gift detail request, with the index fixed at construction
 * choosing the reaction. Indices 0 and 1 follow an update: both refresh the shared profile and
 * reload the order, and index 0 also shows a confirmation dialog. Any other index binds the loaded
 * gift to the screen: the gift card, the action button set by gift state, the brand list and its
 * tags, the balances with a showcase coroutine, and the coupons. Failures of every index show the
 * fragment's failure alert.
 */
package app.gift.expense;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.binding.FragmentGiftsDetailBinding;
import app.callback.ResourceCallback;
import app.dialog.ConfirmDialogFragment;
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
import resource.Resource.Failure;
import resource.Resource;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;

public final class GiftsDetailStateListener extends ResourceCallback {
    public final int index;
    public final GiftsDetailFragment fragment;

    public GiftsDetailStateListener(final GiftsDetailFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(final Resource.Success resource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        switch (this.index) {
            case 0: {
                // The shared profile is refreshed first. The reload then uses the user id, plus the
                // order code and converted flag from the nav args.
                this.fragment.getSharedViewModel().refresh();
                this.fragment.getViewModel().loadOrder(this.fragment.getSharedViewModel().getUser().getId(), this.fragment.getArgs().gift.getOrderCode(), this.fragment.getArgs().gift.isConverted());
                final String title = this.fragment.getString(R.string.gift_update_info);
                final String message = this.fragment.getString(R.string.expense_detail_update_gift_info);
                final String buttonText = this.fragment.getString(R.string.button_ok);
                // The dialog appears as soon as the reload is requested, without waiting for it to
                // finish.
                ConfirmDialogFragment.newInstance(title, message, null, buttonText, R.drawable.ic_wh_check_gh, 0, 1, null, null, null, 420).show(this.fragment.getParentFragmentManager(), null);
                break;
            }
            case 1: {
                // The same reload as index 0, but without a dialog.
                this.fragment.getSharedViewModel().refresh();
                this.fragment.getViewModel().loadOrder(this.fragment.getSharedViewModel().getUser().getId(), this.fragment.getArgs().gift.getOrderCode(), this.fragment.getArgs().gift.isConverted());
                break;
            }
            default: {
                // With no loaded gift, nothing on screen is bound and the success is ignored.
                final Gift gift = this.fragment.getViewModel().gift;
                if (gift != null) {
                    // Every binding read is checked for null, so this branch needs the view to
                    // still exist when the result arrives.
                    final ViewBinding binding = this.fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FragmentGiftsDetailBinding) binding).giftItemView.setVisibility(View.VISIBLE);
                    final ViewBinding binding2 = this.fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((FragmentGiftsDetailBinding) binding2).giftItemView.bindGift(gift, false, true);
                    final ViewBinding binding3 = this.fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    final ButtonContainerView buttonContainer = ((FragmentGiftsDetailBinding) binding3).buttonContainer;
                    // The buttons are enabled on each bind, then hidden for READ_ONLY and
                    // EDIT_PRODUCT_ONLY. For example, a READ_ONLY gift gets GONE, and an
                    // APPROVE_GIFT gift gets VISIBLE with the approve title.
                    buttonContainer.setEnable(true);
                    buttonContainer.setVisibility((this.fragment.getViewModel().giftState == GiftStateType.READ_ONLY || this.fragment.getViewModel().giftState == GiftStateType.EDIT_PRODUCT_ONLY) ? View.GONE : View.VISIBLE);
                    // Any other visible state keeps whatever title the container already has.
                    if (this.fragment.getViewModel().giftState == GiftStateType.APPROVE_GIFT) {
                        final String title = this.fragment.getString(R.string.expense_detail_gift_approve_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        buttonContainer.setTitle(title);
                    }
                    else if (this.fragment.getViewModel().giftState == GiftStateType.CONVERT_GIFT) {
                        final String title = this.fragment.getString(R.string.expense_detail_gift_convert_btn_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        buttonContainer.setTitle(title);
                    }
                    // Approved gifts get no info timer action from this branch.
                    if (!gift.isApprovedByUser()) {
                        final ViewBinding binding4 = this.fragment.binding;
                        Intrinsics.checkNotNull(binding4);
                        ((FragmentGiftsDetailBinding) binding4).giftItemView.setInfoTimerClickAction(new GiftsDetailCallback(this.fragment, 1));
                    }
                    // The items group is hidden when the view model has no brand items. The
                    // adapter and tags are refreshed only when there are some.
                    final ViewBinding binding5 = this.fragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    ((FragmentGiftsDetailBinding) binding5).itemsGroup.setVisibility(this.fragment.getViewModel().items.isEmpty() ? View.GONE : View.VISIBLE);
                    if (!this.fragment.getViewModel().items.isEmpty()) {
                        final BrandAdapter statusAdapter = this.fragment.statusAdapter;
                        if (statusAdapter != null) {
                            final List<Expense.Brand> items = this.fragment.getViewModel().items;
                            Intrinsics.checkNotNullParameter((Object)items, "brandList");
                            // The adapter gets the view model list itself. A later tag tap in
                            // GiftsDetailCallback replaces it with a filtered copy.
                            statusAdapter.brands = items;
                            statusAdapter.notifyDataSetChanged();
                        }
                        // Tag taps call GiftsDetailCallback with index 8, which falls to its
                        // default branch and filters the brands.
                        final ViewBinding binding6 = this.fragment.binding;
                        Intrinsics.checkNotNull(binding6);
                        ((FragmentGiftsDetailBinding) binding6).expensesView.setTags(this.fragment.getViewModel().tags, new GiftsDetailCallback(this.fragment, 8));
                    }
                    // brandsGroup follows the balance list here, but it is hidden again below
                    // whenever coupons exist.
                    final ViewBinding binding7 = this.fragment.binding;
                    Intrinsics.checkNotNull(binding7);
                    ((FragmentGiftsDetailBinding) binding7).brandsGroup.setVisibility(this.fragment.getViewModel().balances.isEmpty() ? View.GONE : View.VISIBLE);
                    // READ_ONLY both expands the balance rows and is passed to the showcase
                    // coroutine.
                    final boolean readOnly = this.fragment.getViewModel().giftState == GiftStateType.READ_ONLY;
                    final BalanceAdapter historyAdapter = this.fragment.historyAdapter;
                    if (historyAdapter != null) {
                        historyAdapter.expanded = readOnly;
                        historyAdapter.notifyDataSetChanged();
                    }
                    final BalanceAdapter historyAdapter2 = this.fragment.historyAdapter;
                    if (historyAdapter2 != null) {
                        final List balances = this.fragment.getViewModel().balances;
                        Intrinsics.checkNotNullParameter((Object)balances, "balanceList");
                        historyAdapter2.balances = balances;
                        historyAdapter2.notifyDataSetChanged();
                    }
                    if (!this.fragment.getViewModel().balances.isEmpty()) {
                        // Runs only when there are balances. It uses the view lifecycle scope, so
                        // it is cancelled together with the view.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ExpenseShowcaseCoroutineKt.ExpenseShowcaseCoroutine(this.fragment, readOnly, c));
                    }
                    final ViewBinding binding8 = this.fragment.binding;
                    Intrinsics.checkNotNull(binding8);
                    ((FragmentGiftsDetailBinding) binding8).couponsGroup.setVisibility(this.fragment.getViewModel().productCoupons.isEmpty() ? View.GONE : View.VISIBLE);
                    // Coupons take precedence over balances: whenever any coupons exist,
                    // brandsGroup is hidden even if balances are present.
                    if (!this.fragment.getViewModel().productCoupons.isEmpty()) {
                        final ViewBinding binding9 = this.fragment.binding;
                        Intrinsics.checkNotNull(binding9);
                        ((FragmentGiftsDetailBinding) binding9).brandsGroup.setVisibility(View.GONE);
                        final ProductCouponsAdapter detailAdapter = this.fragment.detailAdapter;
                        if (detailAdapter != null) {
                            final ArrayList<ProductCoupons> productsCoupons = this.fragment.getViewModel().productCoupons;
                            Intrinsics.checkNotNullParameter(productsCoupons, "productsCouponsList");
                            // Selections are cleared and the list is rebuilt in place, so each
                            // rebind starts with no product selected.
                            detailAdapter.selectedProductIds.clear();
                            detailAdapter.coupons.clear();
                            detailAdapter.coupons.addAll(productsCoupons);
                            detailAdapter.notifyDataSetChanged();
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
        // Every index handles a failure the same way, by showing the fragment's failure alert.
        switch (this.index) {
            case 0:
            case 1: {
                Intrinsics.checkNotNullParameter(failure, "failure");
                BaseScreenFragment.showFailureAlert(this.fragment, failure);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(failure, "failure");
                BaseScreenFragment.showFailureAlert(this.fragment, failure);
                break;
            }
        }
    }
}
