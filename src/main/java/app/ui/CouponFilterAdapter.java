/*
 * Shows coupon status filters in a RecyclerView, one row per CouponFilter with a check box and the
 * status name resolved for the row's context. The adapter keeps the list it is given and changes
 * it in place: updateItems swaps its contents and redraws every row, and ValueProvider reads the
 * same list to pick out the checked filters. Each row's click goes through a ClickHandler that
 * wraps a TaldeRixCallback carrying this adapter and the bound position.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.talderix.TaldeRixCallback;
import app.binding.CouponFilterItemBinding;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.data.model.Coupon;
import com.dalvobex.multiflex.data.model.CouponFilter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CouponFilterAdapter extends RecyclerView.Adapter<CouponFilterViewHolder> {
    /**
     * Stored by reference, so whoever passed the list and this adapter share one ArrayList, and
     * updateItems changes both.
     */
    public final ArrayList<CouponFilter> filters;
    public final EventHandler listener;

    public CouponFilterAdapter(ArrayList filters, EventHandler listener) {
        this.filters = filters;
        this.listener = listener;
    }

    /**
     * Shows these filters instead of the current ones (the saved filter, as the filter screen
     * collects it).
     */
    public final void updateItems(List<CouponFilter> items) {
        // Clearing and refilling keeps the reference others hold; if items is this same list,
        // clear empties it first and the adapter ends with no rows.
        this.filters.clear();
        this.filters.addAll(items);
        // Full refresh with no per-item diff, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.filters.size();
    }

    @Override
    public final void onBindViewHolder(CouponFilterViewHolder itemViewHolder, int i) {
        CouponFilterViewHolder holder = itemViewHolder;
        CouponFilter couponFilter = this.filters.get(i);
        // Captures this adapter and position i, which stays fixed until the row is bound again.
        TaldeRixCallback taldeRixCallback = new TaldeRixCallback(this, i, 2);
        Intrinsics.checkNotNullParameter(couponFilter, "couponFilter");
        CouponFilterItemBinding binding = holder.binding;
        // Set on every bind, so a recycled row never keeps the previous filter's checked state.
        binding.checkBox.setChecked(couponFilter.isChecked());
        Coupon.STATUS status = couponFilter.getStatus();
        ConstraintLayout constraintLayout = binding.root;
        Context context = constraintLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        binding.statusText.setText(status.getStatusName(context));
        // The whole row root is the click target.
        constraintLayout.setOnClickListener(new ClickHandler(holder, 0, taldeRixCallback));
    }

    @Override
    public final CouponFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_filter, parent, false);
        // i follows the ID being looked up, so the exception below names the first view that was
        // not found.
        int i = R.id.checkBox;
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(viewInflate, R.id.checkBox);
        if (appCompatCheckBox != null) {
            i = R.id.statusText;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.statusText);
            if (appCompatTextView != null) {
                CouponFilterItemBinding binding = new CouponFilterItemBinding((ConstraintLayout) viewInflate, appCompatCheckBox, appCompatTextView);
                return new CouponFilterViewHolder(binding);
            }
        }
        // Reached when either child is absent from the inflated layout, e.g. the check box's
        // resource name if that lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
