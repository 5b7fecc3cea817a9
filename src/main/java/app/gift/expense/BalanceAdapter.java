/*
 * Shows a list of balance groups in a RecyclerView, one swipeable row per inner list. The two
 * callbacks given to the adapter are passed on to each view holder it creates. Each bind attaches
 * delete and edit listeners that hand that row's list back through those callbacks. The expanded
 * flag, read at bind time, is copied into every row's swipe lock.
 */
package app.gift.expense;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.layout.ItemBalanceBinding;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.ExpenseItemView;
import com.dalvobex.multiflex.common.view.SwipeRevealLayout;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BalanceAdapter extends RecyclerView.Adapter {
    /**
     * Each element is itself a List, passed whole to the row view and to the click callbacks.
     * Assigning a new list here does not redraw rows by itself; the adapter must also be notified.
     */
    public List balances;
    /**
     * Only read in onBindViewHolder, so a change reaches rows only as they are rebound.
     */
    public boolean expanded;
    public final GiftsDetailCallback onDeleteBalanceClick;
    public final GiftsDetailCallback onUpdateBalanceClick;

    public BalanceAdapter(GiftsDetailCallback giftsDetailCallback, GiftsDetailCallback giftsDetailCallback2) {
        this.onDeleteBalanceClick = giftsDetailCallback;
        this.onUpdateBalanceClick = giftsDetailCallback2;
        // Starts non-null so getItemCount() can report a size before any data is assigned.
        this.balances = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return this.balances.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        BalanceViewHolder balanceViewHolder = (BalanceViewHolder) recyclerViewHolder;
        List list = (List) this.balances.get(i);
        boolean z = this.expanded;
        ((ExpenseItemView) balanceViewHolder.binding.expenseItemView).setBalanceList(list);
        ((AppCompatImageView) balanceViewHolder.binding.deleteImage).setOnClickListener(new BalanceClickListener(balanceViewHolder, list, 0));
        ((AppCompatImageView) balanceViewHolder.binding.editImage).setOnClickListener(new BalanceClickListener(balanceViewHolder, list, 1));
        SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) balanceViewHolder.binding.swipeLayout;
        swipeRevealLayout.lockDrag = z;
        ((SwipeRevealLayout) balanceViewHolder.binding.swipeLayout).close(false);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_balance, viewGroup, false);
        // i2 tracks the id being checked, so the exception at the end names the first missing
        // child. For example, a layout lacking the edit image reaches the throw with i2 set to
        // edit_balance_item_img.
        int i2 = R.id.balance_item_view;
        ExpenseItemView expenseItemView = (ExpenseItemView) ViewBindings.findChildViewById(inflate, R.id.balance_item_view);
        if (expenseItemView != null) {
            i2 = R.id.balance_side_guide;
            // The four guidelines are only checked for presence; they are not kept in the binding.
            if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.balance_side_guide)) != null) {
                i2 = R.id.balance_top_guide;
                if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.balance_top_guide)) != null) {
                    i2 = R.id.brand_side_guide;
                    if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.brand_side_guide)) != null) {
                        i2 = R.id.brand_top_guide;
                        if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.brand_top_guide)) != null) {
                            i2 = R.id.delete_balance_item_img;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.delete_balance_item_img);
                            if (appCompatImageView != null) {
                                i2 = R.id.edit_balance_item_img;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.edit_balance_item_img);
                                if (appCompatImageView2 != null) {
                                    // The inflated root must itself be a SwipeRevealLayout, and it
                                    // is passed twice to the binding.
                                    SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) inflate;
                                    return new BalanceViewHolder(new ItemBalanceBinding(swipeRevealLayout, expenseItemView, appCompatImageView, appCompatImageView2, swipeRevealLayout, 8), this.onDeleteBalanceClick, this.onUpdateBalanceClick);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
