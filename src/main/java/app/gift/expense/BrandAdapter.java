/*
 * Lists Expense.Brand entries as ExpenseItemView rows built in code rather than inflated. Each
 * bind fills the row from the brand's product: the name, an avatar from the image URL, a visible
 * image and a hidden description. It then sets a click handler built from the holder and the
 * brand, and adds touch feedback to the row root.
 */
package app.gift.expense;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClickHandler;
import app.ui.EventHandler;
import app.ui.coupons.TextOption;

import com.dalvobex.multiflex.common.view.AvatarView;
import com.dalvobex.multiflex.common.view.ExpenseItemView;
import com.dalvobex.multiflex.data.model.Expense;
import com.dalvobex.multiflex.data.model.Product;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import views.ViewExtensionsKt;

public final class BrandAdapter extends RecyclerView.Adapter {
    public List brands;
    public final Function1 onBrandClick;

    public BrandAdapter(Function1 itemClickListener) {
        this.onBrandClick = itemClickListener;
        this.brands = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return this.brands.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        BrandViewHolder brandViewHolder = (BrandViewHolder) recyclerViewHolder;
        Expense.Brand brand = (Expense.Brand) this.brands.get(i);
        // A new EventHandler and ClickHandler are made on every bind, so a recycled row never
        // keeps the previous brand in its click.
        EventHandler eventHandler = new EventHandler(3, brandViewHolder);
        ExpenseItemView expenseItemView = brandViewHolder.brandView;
        Product product = brand.getProduct();
        ((AppCompatTextView) expenseItemView.getBinding().productNameText).setText(product != null ? product.getName() : null);
        ((AppCompatTextView) expenseItemView.getBinding().descriptionText).setVisibility(View.GONE);
        Product product1 = brand.getProduct();
        String imageUrl;
        // A null product and a null URL both fall back to a fresh String, so TextOption is never
        // given null.
        if (product1 == null || (imageUrl = product1.getImageUrl()) == null) {
            imageUrl = new String();
        }
        ((AvatarView) expenseItemView.getBinding().avatarView).setAvatarContent(new TextOption(imageUrl));
        ((AppCompatImageView) expenseItemView.getBinding().imageView).setVisibility(View.VISIBLE);
        expenseItemView.getBinding().root.setOnClickListener(new ClickHandler(eventHandler, 8, brand));
        ViewExtensionsKt.applyTouchFeedback(expenseItemView.getBinding().root);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        ExpenseItemView expenseItemView = new ExpenseItemView(context, null);
        // Full width and wrap-content height are set in code, since no parent layout supplies
        // params.
        expenseItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BrandViewHolder(expenseItemView, this.onBrandClick);
    }
}
