/*
 * Handles the click and selection actions of the gift detail screen in one Kotlin function object,
 * where an index fixed at construction picks the action and how the single argument is cast. The
 * actions share state held by the fragment: its view model (gift state, balance, brand items), the
 * nav-args gift, the open coupon dialog and the brand adapter. Some actions navigate with
 * ActionGiftsDetailFragmentToTaldeRixFragment, and others launch view model coroutines to approve
 * the gift or load balances. Index 4 opens a coupon sheet that calls back into this class with
 * index 7.
 */
package app.gift.expense;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.dialog.ConfirmDialogFragment;
import app.dialog.CouponListSheet;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.data.model.Coupon;
import com.dalvobex.multiflex.data.model.Expense;
import com.dalvobex.multiflex.data.model.Gift;
import com.dalvobex.multiflex.data.model.Money;
import com.dalvobex.multiflex.data.model.Product;
import com.dalvobex.multiflex.data.model.ProductCoupons;
import com.dalvobex.multiflex.data.model.ProductTag;
import com.dalvobex.multiflex.data.model.SubProduct;
import com.dalvobex.multiflex.data.type.GiftStateType;
import com.dalvobex.multiflex.ui.dashboard.gifts.detail.GiftsDetailFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;


import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;

public final class GiftsDetailCallback implements Function1 {
    /**
     * Chooses the branch in invoke. Each branch casts the argument to a different type, so pairing
     * an index with the wrong argument fails with ClassCastException.
     */
    public final int index;
    public final GiftsDetailFragment fragment;

    public GiftsDetailCallback(final GiftsDetailFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object argument) {
        final GiftsDetailFragment fragment = this.fragment;
        switch (this.index) {
            case 0: {
                // GiftsDetailFlowCollector attaches this to the expiry notice. Closing that dialog
                // also leaves the screen by popping the back stack.
                final ConfirmDialogFragment dialog = (ConfirmDialogFragment) argument;
                dialog.dismiss();
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            }
            // The argument is the gift, whose hero product name the dialog shows. GiftsDetailStateListener installs this as the
            // info timer click action only for gifts the user has not approved.
            case 1: {
                final String heroProductName = ((Gift) argument).getHeroProductName();
                ConfirmDialogFragment.newInstance(fragment.getString(R.string.gift_hero_product_info, heroProductName), null, null, fragment.getString(R.string.button_close), null, 0, 0, null, null, null, 502).show(fragment.getParentFragmentManager(), null);
                break;
            }
            case 2: {
                // The approval dialog is dismissed first. The approve call then runs on the view
                // model scope with the main dispatcher, so it is bound to the view model's
                // lifetime rather than the view's.
                final ConfirmDialogFragment dialog = (ConfirmDialogFragment) argument;
                dialog.dismiss();
                final GiftViewModel viewModel = fragment.getViewModel();
                // The user id and order code are read when the tap happens, not when the callback
                // is built.
                final int userId = fragment.getSharedViewModel().getUser().getId();
                final String orderCode = fragment.getArgs().gift.getOrderCode();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> new ApproveGiftLambda(viewModel, userId, orderCode).invoke(c));
                break;
            }
            case 3: {
                final Expense.Brand brand = (Expense.Brand) argument;
                // While the gift still awaits approval, converting is blocked: the user only sees
                // a short toast and no navigation happens.
                if (fragment.getViewModel().giftState == GiftStateType.APPROVE_GIFT) {
                    final String message = fragment.getString(R.string.gift_approve_before_convert);
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
                } else {
                    final NavController navController = NavHostFragment.findNavController(fragment);
                    final Gift gift = fragment.getArgs().gift;
                    // The view model balance is passed unchanged here. The tapped brand fills the
                    // third slot, and the sub product array is null.
                    final Money totalBalance = fragment.getViewModel().balance;
                    navController.navigate(new ActionGiftsDetailFragmentToTaldeRixFragment(gift, totalBalance, brand, null));
                }
                break;
            }
            case 4: {
                final ProductCoupons productCoupons = (ProductCoupons) argument;
                final List<Coupon> couponList = productCoupons.getCouponList();
                // A list with exactly one coupon is shown directly. A null or empty list goes to
                // the sheet branch, the same as a list of two or more.
                if (couponList != null && couponList.size() == 1) {
                    final List<Coupon> singleCouponList = productCoupons.getCouponList();
                    if (singleCouponList != null) {
                        fragment.showCoupon((Coupon) CollectionsKt.first(singleCouponList));
                    }
                } else {
                    final DialogFragment couponDialog = fragment.couponDialog;
                    // A new sheet is blocked only by a dialog that exists and is showing. A sheet
                    // that was dismissed is replaced.
                    if (couponDialog != null) {
                        final Dialog dialog = couponDialog.getDialog();
                        // A coupon list is already on screen
                        if (dialog != null && dialog.isShowing()) {
                            return Unit.INSTANCE;
                        }
                    }
                    // The sheet reports the chosen coupon through index 7, which shows it the same
                    // way as the single-coupon path.
                    final GiftsDetailCallback callback = new GiftsDetailCallback(fragment, 7);
                    final CouponListSheet sheet = new CouponListSheet(callback);
                    final Bundle bundle = new Bundle();
                    bundle.putParcelable("key_product_coupons", productCoupons);
                    sheet.setArguments(bundle);
                    // The sheet is stored before it is shown, so the next tap can find it and
                    // check whether it is still showing.
                    fragment.couponDialog = sheet;
                    sheet.show(fragment.getParentFragmentManager(), null);
                }
                break;
            }
            case 5: {
                // Passes the selected balances, the current user id and the order code to the view
                // model's load coroutine. The id and code are read at tap time.
                final List balanceList = (List) argument;
                final GiftViewModel viewModel = fragment.getViewModel();
                final int userId = fragment.getSharedViewModel().getUser().getId();
                final String orderCode = fragment.getArgs().gift.getOrderCode();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> new LoadBalanceLambda(viewModel, userId, orderCode, balanceList).invoke(c));
                break;
            }
            case 6: {
                final List balanceList = (List) argument;
                // Adds the amounts of each selected balance's sub product to the view model
                // balance, keeping its currency code and symbol. For example, a balance of 10.0
                // with selections of 2.5 and 4.0 gives 16.5.
                final ArrayList<Money> amounts = new ArrayList<>(balanceList.size());
                for (final Expense.Balance balance : (List<Expense.Balance>) balanceList) {
                    amounts.add(balance.getSubProduct().getAmount());
                }
                double total = 0.0;
                for (final Money amount : amounts) {
                    total += amount.getValue();
                }
                final Money money = new Money(fragment.getViewModel().balance.getValue() + total, fragment.getViewModel().balance.getCurrencyCode(),
                        fragment.getViewModel().balance.getCurrencySymbol());
                // Only balances whose product is non-null and reports sub products are kept for
                // the id match below.
                final ArrayList<Expense.Balance> balancesWithSubProducts = new ArrayList<>();
                for (final Object item : balanceList) {
                    final Product product = ((Expense.Balance) item).getProduct();
                    if (product != null && product.getHasSubProducts()) {
                        balancesWithSubProducts.add((Expense.Balance) item);
                    }
                }
                // Sub products of the selected balances, matched by id
                final ArrayList<SubProduct> selectedSubProducts = new ArrayList<>();
                for (final Expense.Balance balance : balancesWithSubProducts) {
                    final Product product = balance.getProduct();
                    final List<SubProduct> subProducts;
                    // match stays null when the product or its sub product list is null, or when
                    // no id matches; such balances are skipped. The first match by id ends the
                    // scan.
                    SubProduct match = null;
                    if (product != null && (subProducts = product.getSubProducts()) != null) {
                        for (final SubProduct subProduct : subProducts) {
                            if (subProduct.getId() == balance.getSubProduct().getId()) {
                                match = subProduct;
                                break;
                            }
                        }
                    }
                    if (match != null) {
                        selectedSubProducts.add(match);
                    }
                }
                final NavController navController = NavHostFragment.findNavController(fragment);
                final Gift gift = fragment.getArgs().gift;
                // The first selected item fills the third slot. An empty list makes first throw
                // NoSuchElementException.
                final Expense expense = (Expense) CollectionsKt.first(balanceList);
                // The matched sub products keep the order of the selected balances and go into the
                // fourth argument.
                final SubProduct[] products = selectedSubProducts.toArray(new SubProduct[0]);
                navController.navigate(new ActionGiftsDetailFragmentToTaldeRixFragment(gift, money, expense, products));
                break;
            }
            case 7: {
                final Coupon coupon = (Coupon) argument;
                // Reached from the coupon sheet that index 4 builds.
                fragment.showCoupon(coupon);
                break;
            }
            default: {
                // Any index not listed above lands here, including the 8 that
                // GiftsDetailStateListener gives the tags view. It filters the brand list by the
                // tag, and a null tag restores every item.
                final ProductTag tag = (ProductTag) argument;
                final BrandAdapter statusAdapter = fragment.statusAdapter;
                if (statusAdapter != null) {
                    // Keeps the brands whose product carries the selected tag, or all of them without a tag
                    final ArrayList<Expense.Brand> filtered = new ArrayList<>();
                    for (final Expense.Brand brand : (Iterable<Expense.Brand>) fragment.getViewModel().items) {
                        if (tag != null) {
                            final Product product = brand.getProduct();
                            final List<ProductTag> tags;
                            ProductTag match = null;
                            if (product != null && (tags = product.getTags()) != null) {
                                for (final ProductTag productTag : tags) {
                                    // Tags are compared by id only, and the first matching tag
                                    // ends the inner scan.
                                    if (productTag.getId() == tag.getId()) {
                                        match = productTag;
                                        break;
                                    }
                                }
                            }
                            if (match == null) {
                                continue;
                            }
                        }
                        filtered.add(brand);
                    }
                    // The adapter gets a new list, so the view model's items stay whole and a
                    // later null tag can restore them.
                    statusAdapter.brands = filtered;
                    statusAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
        // Every branch ends by returning Unit except the early return in index 4, which also
        // returns Unit.
        return Unit.INSTANCE;
    }
}
