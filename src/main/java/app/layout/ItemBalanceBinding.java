package app.layout;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of R.layout.item_balance, a balance row of the gift detail (BalanceAdapter): the swipe
 * layout at its root, the balance's ExpenseItemView and the delete and edit images under it.
 * Fields are typed View; BalanceAdapter casts them. viewType is kept as given and does not change
 * the root.
 */
public final class ItemBalanceBinding implements ViewBinding {
    public final View root;
    public final View expenseItemView;
    public final View deleteImage;
    public final View editImage;
    public final View swipeLayout;
    public final int viewType;

    public ItemBalanceBinding(View root, View expenseItemView, View deleteImage, View editImage, View swipeLayout, int viewType) {
        this.root = root;
        this.expenseItemView = expenseItemView;
        this.deleteImage = deleteImage;
        this.editImage = editImage;
        this.swipeLayout = swipeLayout;
        this.viewType = viewType;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
