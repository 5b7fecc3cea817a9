package app.gift.expense;

import com.dalvobex.multiflex.common.view.ExpenseItemView;

/**
 * Holds the row view that BrandAdapter binds into, plus the click callback.
 */
public final class BrandViewHolder extends G0.n0_2 {
    public final ExpenseItemView brandView;
    public final y5.l_2 onBrandClick;

    public BrandViewHolder(ExpenseItemView expenseItemView, y5.l_2 itemClickListener) {
        super(expenseItemView);
        this.brandView = expenseItemView;
        this.onBrandClick = itemClickListener;
    }
}
