/*
 * Shows one coupon taken from the navigation arguments and lets the user mark it used or not used.
 * onViewCreated sets the shared toolbar in the activity's ProfileViewModel, seeds the fragment's
 * CouponDetailViewModel from the coupon's status, binds the parts fixed by the coupon through
 * bindCoupon and the parts that follow the used state through renderUsedState, and then starts
 * collecting the view model's flows. isUsed and hasMarked in the view model are the state these
 * steps share. loadCoupon and loadSalePoints are suspending collectors that end only by
 * cancellation.
 */
package com.dalvobex.multiflex.ui.dashboard.coupons.detail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;
import androidx.viewbinding.ViewBindings;

import app.binding.ProductDetailBinding;
import app.coroutines.ProfileViewModel;
import app.coupon.detail.CouponCodeCopyAction;
import app.coupon.detail.CouponDetailActions;
import app.coupon.detail.CouponDetailFlowCollector;
import app.coupon.detail.CouponDetailFragmentArgs;
import app.coupon.detail.CouponDetailStateCollectorKt;
import app.coupon.detail.CouponDetailSupplier;
import app.coupon.detail.CouponDetailViewModel;
import app.coupon.detail.CouponStatusMapping;
import app.coupon.detail.CouponDetailFragmentBase;
import app.coupon.detail.LoadCouponContinuation;
import app.coupon.detail.OpenUrlAction;
import app.coupon.detail.PagesLoader;
import app.coupon.detail.PredictiveBackHandler;
import app.coupon.detail.SalePointsContinuation;
import app.coupon.detail.UsedSalePointLoader;
import app.ui.StoreSupplier;
import app.ui.ViewModelSupplier;
import app.ui.coupons.TextOption;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.AvatarView;
import com.dalvobex.multiflex.common.view.ButtonContainerView;
import com.dalvobex.multiflex.common.view.CouponCodeView;
import com.dalvobex.multiflex.common.view.PropertyView;
import com.dalvobex.multiflex.data.model.Coupon;
import com.dalvobex.multiflex.data.model.Product;
import com.google.android.material.chip.Chip;

import extensions.DateFormatter;

import kotlin.KotlinNothingValueException;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ui.base.BaseScreenFragment;

/**
 * The coupon of the navigation argument "coupon": its product, amount, code, status and dates,
 * rows that copy its PIN, open its usage page, the product's terms of use and the product's sale
 * points, the sale point where it was used, and a button that marks it used or not used.
 */
public final class CouponDetailFragment extends CouponDetailFragmentBase<ProductDetailBinding> {
    /**
     * All three are lazy: no view model or argument object is created until its getter is first
     * called.
     */
    public final ViewModelLazy viewModelLazy;
    public final ViewModelLazy profileViewModelLazy;
    public final NavArgsLazy argsLazy;

    public CouponDetailFragment() {
        // The detail view model belongs to this fragment (CouponDetailSupplier gives the fragment
        // for any kind above 3); the profile view model is the activity's.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CouponDetailSupplier(this, 4));
        // ViewModelLazy takes the store, factory and extras producers in that order, so here
        // ViewModelSupplier 2 gives the store, StoreSupplier the factory and ViewModelSupplier 3
        // the extras, all from the same owner.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CouponDetailViewModel.class),
                new ViewModelSupplier(2, owner), new StoreSupplier(this, 2, owner), new ViewModelSupplier(3, owner));
        // For the activity-scoped view model, CouponDetailSupplier kind 0 gives the store, kind 2
        // the factory and kind 1 the extras.
        this.profileViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
                new CouponDetailSupplier(this, 0), new CouponDetailSupplier(this, 2), new CouponDetailSupplier(this, 1));
        // The arguments are read from the Bundle that CouponDetailSupplier kind 3 gives, on the
        // first getArgs call.
        this.argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(CouponDetailFragmentArgs.class), new CouponDetailSupplier(this, 3));
    }

    public final CouponDetailViewModel getViewModel() {
        return (CouponDetailViewModel) this.viewModelLazy.getValue();
    }

    public final ProfileViewModel getProfileViewModel() {
        return (ProfileViewModel) this.profileViewModelLazy.getValue();
    }

    public final CouponDetailFragmentArgs getArgs() {
        return (CouponDetailFragmentArgs) this.argsLazy.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // This acts on the activity's main nav host view, not only on this fragment's view.
        BaseScreenFragment.applyInsetsFlag(requireActivity().findViewById(R.id.mainnavhost), false);
        ProfileViewModel profileViewModel = getProfileViewModel();
        // The toolbar state lives in the activity's ProfileViewModel, which the other screens
        // share, so the previous screen's action button and menu are cleared before this title is
        // set.
        profileViewModel.clearActionButton();
        profileViewModel.clearToolbarMenu();
        profileViewModel.setTitle(getString(R.string.coupon_detail_title));
        // The callback is tied to the view's lifecycle owner, so it is removed when the view is
        // destroyed, and onViewCreated adds a new one when the view is made again.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new PredictiveBackHandler(this));

        Coupon coupon = getArgs().coupon;
        CouponDetailViewModel viewModel = getViewModel();
        // Until a mark succeeds the coupon's own status tells whether it is used; afterwards the
        // view model keeps the new state, also for a view made again (back from the sale points).
        if (!viewModel.hasMarked) {
            viewModel.isUsed = coupon.getStatus() == Coupon.STATUS.USED;
        }
        // bindCoupon sets what depends only on the coupon. renderUsedState reads only isUsed and
        // the argument's status, so it can redraw the chip and the button without rebinding the
        // rest.
        bindCoupon(coupon);
        renderUsedState();

        // The mark results and the sale point are collected while the view is started.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> CouponDetailStateCollectorKt.collectCouponDetailState(this, this, continuation));
        // A used coupon shows the sale point where it was used; after a mark, the view model's
        // sale point state already holds the one that the backend gave (CouponDetailResultHandler).
        Integer salePointId = coupon.getSalePointId();
        // Example: a coupon with status USED and salePointId 12, on first view, has hasMarked
        // false and isUsed true, so sale point 12 is loaded. Once it has been marked unused,
        // isUsed is false and nothing is loaded.
        if (salePointId != null && viewModel.isUsed && !viewModel.hasMarked) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new PagesLoader(viewModel, salePointId, null));
        }
    }

    /** The sale point where the coupon was used, as the backend gives it after a mark, if any. */
    public final void loadUsedSalePoint() {
        CouponDetailViewModel viewModel = getViewModel();
        // This needs the user id from the activity's ProfileViewModel and the coupon id from the
        // arguments. It runs in the view model's scope, so it is not cancelled when the view is
        // destroyed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new UsedSalePointLoader(viewModel, getProfileViewModel().user.getId(), getArgs().coupon.getId(), null));
    }

    private void bindCoupon(Coupon coupon) {
        // This runs from onViewCreated. checkNotNull throws at once if binding is still null.
        ProductDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        Product product = coupon.getProduct();
        String imageUrl = product != null ? product.getImageUrl() : null;
        // A missing product or image URL is passed to TextOption as an empty string rather than
        // null.
        binding.avatar.setAvatarContent(new TextOption(imageUrl != null ? imageUrl : ""));
        binding.titleText.setText(product != null ? product.getName() : null);
        binding.subtitleText.setText(product != null ? product.getDescription() : null);
        // The same displayed amount appears in the header value and in the price row.
        binding.valueText.setText(coupon.getExpenseAmount().displayValue(true));
        binding.couponCode.setCoupon(coupon);

        binding.priceRow.setTitle(getString(R.string.coupon_detail_amount));
        binding.priceRow.setCaption(coupon.getExpenseAmount().displayValue(true));
        binding.discountRow.setTitle(getString(R.string.coupon_detail_gift));
        binding.discountRow.setCaption(coupon.getGift().getPeriodName());

        // The PIN row copies the PIN; the usage row opens the usage page outside the app.
        String pinCode = coupon.getPinCode();
        // An empty PIN counts as no PIN: the row is hidden instead of being shown blank.
        if (pinCode != null && pinCode.length() > 0) {
            binding.propertyA.setTitle(getString(R.string.coupon_detail_pin));
            binding.propertyA.setCaption(pinCode);
            binding.propertyA.setClickAction(new CouponCodeCopyAction(binding.propertyA, pinCode, this));
        } else {
            binding.propertyA.setVisibility(View.GONE);
        }
        String usageLink = coupon.getUsageLink();
        // The usage row is handled the same way: a null or empty link hides it.
        if (usageLink != null && usageLink.length() > 0) {
            binding.propertyB.setTitle(getString(R.string.coupon_detail_usage_link));
            binding.propertyB.setCaption(getString(R.string.coupon_detail_usage_link_caption));
            binding.propertyB.setClickAction(new OpenUrlAction(this, usageLink));
        } else {
            binding.propertyB.setVisibility(View.GONE);
        }

        binding.propertyC.setTitle(getString(R.string.terms_of_use_title));
        binding.propertyC.setCaption(getString(R.string.coupon_detail_terms_caption));
        // CouponDetailActions kind 1 serves the terms row and kind 2 the sale points row. Kind 0,
        // set on the buttons below, is the mark action.
        binding.propertyC.setClickAction(new CouponDetailActions(this, 1));
        binding.propertyD.setTitle(getString(R.string.coupon_detail_sale_points));
        binding.propertyD.setCaption(getString(R.string.coupon_detail_sale_points_caption));
        binding.propertyD.setClickAction(new CouponDetailActions(this, 2));

        // Shown once the sale point where the coupon was used is known (CouponDetailResultHandler).
        binding.propertyE.setTitle(getString(R.string.coupon_detail_used_at));
        // rowC is hidden when binding, even for a used coupon. Only its title is set now; the
        // caption waits for the sale point.
        binding.rowC.setVisibility(View.GONE);

        binding.propertyF.setTitle(getString(R.string.coupon_detail_expires));
        binding.propertyF.setCaption(DateFormatter.formatDate(coupon.getExpireDate()));
        Long createDate = coupon.getCreateDate();
        // Without a creation date, the created row is hidden; the expiry row is always shown.
        if (createDate != null) {
            binding.propertyG.setTitle(getString(R.string.coupon_detail_created));
            binding.propertyG.setCaption(DateFormatter.formatDate(createDate));
        } else {
            binding.propertyG.setVisibility(View.GONE);
        }

        String subProductDescription = coupon.getSubProductDescription();
        binding.footerText.setText(subProductDescription);
        // A null or empty description hides the footer.
        binding.footerText.setVisibility(subProductDescription != null && subProductDescription.length() > 0 ? View.VISIBLE : View.GONE);

        binding.buttons.setOnClickAction(new CouponDetailActions(this, 0));
        // New and used coupons can be marked; a coupon being prepared has no code yet.
        switch (CouponStatusMapping.$SwitchMap$com$dalvobex$multiflex$data$model$Coupon$STATUS[coupon.getStatus().ordinal()]) {
            case 1:
            case 3:
                binding.buttons.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Besides the buttons, case 2 also hides the coupon code view.
                binding.couponCode.setVisibility(View.GONE);
                binding.buttons.setVisibility(View.GONE);
                break;
            default:
                binding.buttons.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows whether the coupon is used (the view model's isUsed): the status chip, the button
     * that marks it the other way, and no sale point when it is not used.
     */
    public final void renderUsedState() {
        ProductDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        boolean used = getViewModel().isUsed;
        Coupon.STATUS status = getArgs().coupon.getStatus();
        // Only NEW and USED follow the local mark. For example, a NEW argument with isUsed true
        // shows USED. Any other status, such as PREPARING, keeps the argument's value whatever
        // isUsed says.
        if (status == Coupon.STATUS.NEW || status == Coupon.STATUS.USED) {
            status = used ? Coupon.STATUS.USED : Coupon.STATUS.NEW;
        }
        binding.chip.setText(status.getStatusName(requireContext()));
        // The chip's colour follows the status it shows. Any status not listed falls to
        // R.color.expense_red.
        switch (status) {
            case NEW:
                binding.chip.setChipBackgroundColorResource(R.color.transfer_orange);
                break;
            case PREPARING:
                binding.chip.setChipBackgroundColorResource(R.color.pooh_yellow);
                break;
            case USED:
                binding.chip.setChipBackgroundColorResource(R.color.buyelse_green);
                break;
            default:
                binding.chip.setChipBackgroundColorResource(R.color.expense_red);
                break;
        }
        // The button offers the opposite of the current state: a used coupon offers to mark it
        // unused.
        binding.buttons.setTitle(getString(used ? R.string.coupon_detail_mark_unused : R.string.coupon_detail_mark_used));
        // This only hides rowC; nothing in this method shows it again when the coupon is used.
        if (!used) {
            binding.rowC.setVisibility(View.GONE);
        }
    }

    /** Collects the results of marking the coupon (loadCoupon); suspends until cancelled. */
    public final Object loadDetail(Continuation continuation) {
        // The instance method passes this fragment to the static state machine.
        return loadCoupon(this, continuation);
    }

    /** Collects the sale point where the coupon was used (loadSalePoints); suspends until cancelled. */
    public final Object refreshDetail(Continuation continuation) {
        return loadSalePoints(this, continuation);
    }

    /**
     * Hands each result of marking the coupon (couponResultFlow) to CouponDetailFlowCollector 0.
     * A state flow never completes, so this only ends by cancellation.
     */
    public static Object loadCoupon(CouponDetailFragment fragment, Continuation continuation) {
        LoadCouponContinuation cont;
        // A continuation of this same type with the top bit of state set is a resumption: the bit
        // is cleared and the continuation reused. Any other continuation gets a fresh
        // LoadCouponContinuation that wraps the caller's.
        if (continuation instanceof LoadCouponContinuation && (((LoadCouponContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            cont = (LoadCouponContinuation) continuation;
            cont.state -= Integer.MIN_VALUE;
        } else {
            cont = new LoadCouponContinuation(fragment, continuation);
        }
        Object result = cont.result;
        // State 0 is the first entry, which starts collecting. State 1 is a resumption, which only
        // rethrows a failed result. Any other state means the continuation was resumed before
        // being started.
        switch (cont.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                cont.state = 1;
                // If collect suspends, COROUTINE_SUSPENDED goes back to the caller, and the next
                // resume re-enters with state 1.
                if (fragment.getViewModel().couponResultFlow.collect(new CouponDetailFlowCollector(fragment, 0), cont) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Collecting a state flow never returns normally, so reaching this line means something is
        // wrong; the throw marks that.
        throw new KotlinNothingValueException();
    }

    /**
     * Hands each state of the sale point where the coupon was used (salePointsFlow) to
     * CouponDetailFlowCollector 1. Like loadCoupon, this only ends by cancellation.
     */
    public static Object loadSalePoints(CouponDetailFragment fragment, Continuation continuation) {
        // This follows the same resume-or-start steps as loadCoupon, with its own continuation
        // type, so the two state machines never take each other's continuations.
        SalePointsContinuation cont;
        if (continuation instanceof SalePointsContinuation && (((SalePointsContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            cont = (SalePointsContinuation) continuation;
            cont.state -= Integer.MIN_VALUE;
        } else {
            cont = new SalePointsContinuation(fragment, continuation);
        }
        Object result = cont.result;
        switch (cont.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                cont.state = 1;
                if (fragment.getViewModel().salePointsFlow.collect(new CouponDetailFlowCollector(fragment, 1), cont) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        throw new KotlinNothingValueException();
    }

    @Override
    public final ProductDetailBinding createBinding(ViewGroup container) {
        // With attachToParent false, inflate returns the layout's own root, which is cast to
        // ConstraintLayout; container only supplies the layout params.
        View root = getLayoutInflater().inflate(R.layout.fragment_coupon_detail, container, false);
        // Each child is fetched in argument order, so if several are missing, the first one in
        // this list is the one named in the exception.
        return new ProductDetailBinding(
                (ConstraintLayout) root,
                (AvatarView) findRequiredView(root, R.id.avatar),
                (AvatarView) findRequiredView(root, R.id.partnerAvatar),
                (ButtonContainerView) findRequiredView(root, R.id.buttons),
                (Chip) findRequiredView(root, R.id.chip),
                (CouponCodeView) findRequiredView(root, R.id.couponCode),
                findRequiredView(root, R.id.divider),
                (PropertyView) findRequiredView(root, R.id.priceRow),
                (PropertyView) findRequiredView(root, R.id.discountRow),
                findRequiredView(root, R.id.divider2),
                findRequiredView(root, R.id.spacer),
                (AppCompatImageView) findRequiredView(root, R.id.icon),
                (ConstraintLayout) findRequiredView(root, R.id.infoContainer),
                (ConstraintLayout) findRequiredView(root, R.id.detailsContainer),
                (PropertyView) findRequiredView(root, R.id.propertyA),
                (PropertyView) findRequiredView(root, R.id.propertyB),
                (LinearLayoutCompat) findRequiredView(root, R.id.rowA),
                (PropertyView) findRequiredView(root, R.id.propertyC),
                (PropertyView) findRequiredView(root, R.id.propertyD),
                (LinearLayoutCompat) findRequiredView(root, R.id.rowB),
                (PropertyView) findRequiredView(root, R.id.propertyE),
                (LinearLayoutCompat) findRequiredView(root, R.id.rowC),
                (PropertyView) findRequiredView(root, R.id.propertyF),
                (PropertyView) findRequiredView(root, R.id.propertyG),
                (LinearLayoutCompat) findRequiredView(root, R.id.rowD),
                (AppCompatTextView) findRequiredView(root, R.id.titleText),
                (AppCompatTextView) findRequiredView(root, R.id.subtitleText),
                (AppCompatTextView) findRequiredView(root, R.id.valueText),
                (AppCompatTextView) findRequiredView(root, R.id.footerText));
    }

    /**
     * This looks the id up among root's descendants and throws, with the id's resource name in the
     * message, instead of returning null.
     */
    private static View findRequiredView(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
