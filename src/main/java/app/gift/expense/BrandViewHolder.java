/*
 * Wraps one code-built ExpenseItemView as a RecyclerView row and keeps the brand click function
 * that BrandAdapter passes to every holder it creates.
 */
package app.gift.expense;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvobex.multiflex.common.view.ExpenseItemView;

import kotlin.jvm.functions.Function1;

public final class BrandViewHolder extends RecyclerView.ViewHolder {
    public final ExpenseItemView brandView;
    public final Function1 onBrandClick;

    public BrandViewHolder(ExpenseItemView expenseItemView, Function1 itemClickListener) {
        super(expenseItemView);
        this.brandView = expenseItemView;
        this.onBrandClick = itemClickListener;
    }
}
