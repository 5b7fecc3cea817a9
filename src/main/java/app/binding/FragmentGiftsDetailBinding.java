/*
 * Inflates or binds the gift detail layout under a ConstraintLayout root and exposes ten of its
 * descendants: a GiftItemView, three LinearLayout groups, a TagSelectionView, three RecyclerViews,
 * a ButtonContainerView and an included overlay. bind fetches them one by one and throws a
 * NullPointerException naming the first one absent. The overlay is fetched as a plain View and
 * only then handed to SwipeHintOverlayBinding.bind, so the nested binding is built last, after
 * every other child was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.ButtonContainerView;
import com.dalvobex.multiflex.common.view.GiftItemView;
import com.dalvobex.multiflex.common.view.TagSelectionView;

/**
 * Binding of R.layout.fragment_gifts_detail, the gift detail: the gift card, the brands section
 * (tag filter and brand list), the balances section, the coupons section, the primary button and
 * the swipe hint overlay.
 */
public final class FragmentGiftsDetailBinding implements ViewBinding {
    /**
     * root is the layout's top view, and every other field is a descendant found by id.
     */
    public final ConstraintLayout root;
    public final GiftItemView giftItemView;
    public final LinearLayout itemsGroup;
    public final TagSelectionView expensesView;
    public final RecyclerView statusRecyclerView;
    public final LinearLayout brandsGroup;
    public final RecyclerView historyRecyclerView;
    public final LinearLayout couponsGroup;
    public final RecyclerView detailRecyclerView;
    public final ButtonContainerView buttonContainer;
    /**
     * This is a nested binding created from the view found at R.id.swipeHintOverlay.
     */
    public final SwipeHintOverlayBinding swipeHintOverlay;

    /**
     * The constructor takes an overlay binding that is already built, so a caller constructing
     * this directly must bind the overlay first.
     */
    public FragmentGiftsDetailBinding(
            ConstraintLayout root,
            GiftItemView giftItemView,
            LinearLayout itemsGroup,
            TagSelectionView expensesView,
            RecyclerView statusRecyclerView,
            LinearLayout brandsGroup,
            RecyclerView historyRecyclerView,
            LinearLayout couponsGroup,
            RecyclerView detailRecyclerView,
            ButtonContainerView buttonContainer,
            SwipeHintOverlayBinding swipeHintOverlay
    ) {
        this.root = root;
        this.giftItemView = giftItemView;
        this.itemsGroup = itemsGroup;
        this.expensesView = expensesView;
        this.statusRecyclerView = statusRecyclerView;
        this.brandsGroup = brandsGroup;
        this.historyRecyclerView = historyRecyclerView;
        this.couponsGroup = couponsGroup;
        this.detailRecyclerView = detailRecyclerView;
        this.buttonContainer = buttonContainer;
        this.swipeHintOverlay = swipeHintOverlay;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * With attach set to false, the root is inflated with parent's layout params but left
     * detached. attachToParent then adds it, which needs a non-null parent.
     */
    public static FragmentGiftsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gifts_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentGiftsDetailBinding bind(View rootView) {
        // Each required child is looked up in turn; id keeps the one that was not found.
        int id;
        // With ten lookups, the first absent view in this order is the one named; a layout lacking
        // both detailRecyclerView and buttonContainer reports detailRecyclerView.
        missingId: {
            id = R.id.giftItemView;
            GiftItemView giftItemView = ViewBindings.findChildViewById(rootView, id);
            if (giftItemView == null) {
                break missingId;
            }
            id = R.id.itemsGroup;
            LinearLayout itemsGroup = ViewBindings.findChildViewById(rootView, id);
            if (itemsGroup == null) {
                break missingId;
            }
            id = R.id.expensesView;
            TagSelectionView expensesView = ViewBindings.findChildViewById(rootView, id);
            if (expensesView == null) {
                break missingId;
            }
            id = R.id.statusRecyclerView;
            RecyclerView statusRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (statusRecyclerView == null) {
                break missingId;
            }
            id = R.id.brandsGroup;
            LinearLayout brandsGroup = ViewBindings.findChildViewById(rootView, id);
            if (brandsGroup == null) {
                break missingId;
            }
            id = R.id.historyRecyclerView;
            RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (historyRecyclerView == null) {
                break missingId;
            }
            id = R.id.couponsGroup;
            LinearLayout couponsGroup = ViewBindings.findChildViewById(rootView, id);
            if (couponsGroup == null) {
                break missingId;
            }
            id = R.id.detailRecyclerView;
            RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (detailRecyclerView == null) {
                break missingId;
            }
            id = R.id.buttonContainer;
            ButtonContainerView buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }
            id = R.id.swipeHintOverlay;
            // Only the overlay's presence is checked here; the nested binding is created from it
            // in the return below.
            View swipeHintOverlay = ViewBindings.findChildViewById(rootView, id);
            if (swipeHintOverlay == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout for the cast. The overlay's bind runs inside
            // this call, so any exception it throws comes out of this bind too.
            return new FragmentGiftsDetailBinding((ConstraintLayout) rootView, giftItemView, itemsGroup, expensesView,
                    statusRecyclerView, brandsGroup, historyRecyclerView, couponsGroup, detailRecyclerView,
                    buttonContainer, SwipeHintOverlayBinding.bind(swipeHintOverlay));
        }
        // The id assigned last before the break is the absent one, and its resource name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
