package app.gift.expense;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ClickHandler;
import app.ui.EventHandler;
import app.ui.coupons.UrlAvatarContent;

import com.dalvobex.multiflex.common.view.AvatarView;
import com.dalvobex.multiflex.common.view.ExpenseItemView;
import com.dalvobex.multiflex.data.model.Expense;
import com.dalvobex.multiflex.data.model.Product;

import java.util.List;

/**
 * One row per Expense.Brand, drawn by an ExpenseItemView that is created in code rather than
 * inflated.
 */
public final class BrandAdapter extends G0.N_2 {
    public List brands;
    public final y5.l_2 onBrandClick;

    public BrandAdapter(y5.l_2 itemClickListener) {
        this.onBrandClick = itemClickListener;
        this.brands = m5.p_2.p;
    }

    @Override
    public final int a() {
        return this.brands.size();
    }

    @Override
    public final void f(G0.n0_2 recyclerViewHolder, int i) {
        BrandViewHolder brandViewHolder = (BrandViewHolder) recyclerViewHolder;
        Expense.Brand brand = (Expense.Brand) this.brands.get(i);
        // A new handler is made on every bind so clicks refer to this holder.
        EventHandler eventHandler = new EventHandler(3, brandViewHolder);
        ExpenseItemView expenseItemView = brandViewHolder.brandView;
        Product product = brand.getProduct();
        ((AppCompatTextView) expenseItemView.binding.titleText).setText(product != null ? product.getName() : null);
        ((AppCompatTextView) expenseItemView.binding.subtitleText).setVisibility(8);
        Product product1 = brand.getProduct();
        String imageUrl;
        if (product1 == null || (imageUrl = product1.getImageUrl()) == null) {
            // The avatar gets an empty string instead of null when the product or its URL is
            // missing.
            imageUrl = new String();
        }
        ((AvatarView) expenseItemView.binding.avatarView).setAvatarContent(new UrlAvatarContent(imageUrl));
        ((AppCompatImageView) expenseItemView.binding.arrowImage).setVisibility(0);
        ((ConstraintLayout) expenseItemView.binding.root).setOnClickListener(new ClickHandler(eventHandler, 8, brand));
        b6.d_2.a((ConstraintLayout) expenseItemView.binding.root);
    }

    @Override
    public final G0.n0_2 g(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        ExpenseItemView expenseItemView = new ExpenseItemView(context, null);
        // -1 is MATCH_PARENT for width and -2 is WRAP_CONTENT for height, since no parent layout
        // supplies params.
        expenseItemView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        return new BrandViewHolder(expenseItemView, this.onBrandClick);
    }
}
