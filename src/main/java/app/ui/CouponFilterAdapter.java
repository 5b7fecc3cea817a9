package app.ui;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.talderix.TaldeRixCallback;
import app.sync.UserRepository;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.data.model.Coupon;
import com.dalvobex.multiflex.data.model.CouponFilter;

import runtime.Intrinsics;
import support.SupportUtils;

import java.util.ArrayList;

/**
 * One checkbox row per CouponFilter. The checked state is read from the filter again on every
 * bind.
 */
public final class CouponFilterAdapter extends ItemAdapter {
    public final ArrayList filters;
    public final EventHandler listener;

    public CouponFilterAdapter(ArrayList arrayList, EventHandler eventHandler) {
        this.filters = arrayList;
        this.listener = eventHandler;
    }

    @Override
    public final int getItemCount() {
        return this.filters.size();
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        BindingViewHolder holder = (BindingViewHolder) itemViewHolder;
        CouponFilter couponFilter = (CouponFilter) this.filters.get(i);
        // The click callback captures the position as it is at bind time.
        TaldeRixCallback taldeRixCallback = new TaldeRixCallback(this, i, 2);
        Intrinsics.checkNotNullParameter("couponFilter", couponFilter);
        UserRepository userRepository = holder.binding;
        ((AppCompatCheckBox) userRepository.checkBox).setChecked(couponFilter.isChecked());
        Coupon.STATUS status = couponFilter.getStatus();
        ConstraintLayout constraintLayout = (ConstraintLayout) userRepository.root;
        Context context = constraintLayout.getContext();
        Intrinsics.checkNotNullExpressionValue("getContext(...)", context);
        ((AppCompatTextView) userRepository.statusText).setText(status.getStatusName(context));
        // The listener is replaced on each bind, so a reused row never keeps the callback of its
        // earlier position.
        constraintLayout.setOnClickListener(new ClickHandler(holder, 0, taldeRixCallback));
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter("parent", parent);
        // The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(2131492942, parent, false);
        // i tracks the id being looked up, so the exception names the first required view that is
        // absent.
        int i = R.id.checkBox;
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) SupportUtils.findChildViewById(viewInflate, R.id.checkBox);
        if (appCompatCheckBox != null) {
            i = R.id.statusText;
            AppCompatTextView appCompatTextView = (AppCompatTextView) SupportUtils.findChildViewById(viewInflate, R.id.statusText);
            if (appCompatTextView != null) {
                UserRepository binding = new UserRepository((Object) ((ConstraintLayout) viewInflate), appCompatCheckBox, appCompatTextView, 28);
                return new BindingViewHolder(binding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
