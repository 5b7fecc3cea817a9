/*
 * Shows a list of EnterpriseSalePoint entries in a RecyclerView, one row per entry displaying its
 * name. onCreateViewHolder inflates the row layout, checks that it has the name text view, and
 * wraps root and label in a ToolbarTextBinding held by SalePointViewHolder. onBindViewHolder then
 * writes the name for each position. The adapter keeps the list it was given.
 */
package app.coupon.salepoints;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ToolbarTextBinding;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.data.model.EnterpriseSalePoint;

import java.util.List;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class SalePointAdapter extends RecyclerView.Adapter<SalePointViewHolder> {

    public final List<EnterpriseSalePoint> salePoints;

    public SalePointAdapter(List<EnterpriseSalePoint> list) {
        Intrinsics.checkNotNullParameter(list, "salePointList");
        this.salePoints = list;
    }

    @Override
    public final int getItemCount() {
        // The count follows the held list's current size.
        return this.salePoints.size();
    }

    @Override
    public final void onBindViewHolder(SalePointViewHolder salePointViewHolder, int i) {
        salePointViewHolder.binding.label.setText(this.salePoints.get(i).getName());
    }

    @Override
    public final SalePointViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sale_point, viewGroup, false);
        AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.salePointName);
        // Fails at once, naming the missing resource, if the row layout lacks the label.
        if (label == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.salePointName));
            throw new NullPointerException(message);
        }
        // The layout's root must be a ConstraintLayout or this cast throws ClassCastException.
        ConstraintLayout root = (ConstraintLayout) view;
        ToolbarTextBinding binding = new ToolbarTextBinding(root, label, 2);
        return new SalePointViewHolder(binding);
    }
}
