/*
 * Gives typed access to the child views of R.layout.fragment_expense_convert so callers read them
 * as fields instead of searching by id. inflate creates the layout without attaching it, adds it
 * to parent only when asked, and then passes it to bind. bind looks up twenty-two required
 * children in a fixed order. When every child is present, it casts rootView to ConstraintLayout
 * and builds the binding. When a child is absent, it throws a NullPointerException naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.multiflex.R;
import com.google.android.material.textfield.TextInputLayout;
import com.dalvobex.multiflex.common.view.AvatarView;
import com.dalvobex.multiflex.common.view.ButtonContainerView;
import com.dalvobex.multiflex.common.view.PropertyView;
import com.dalvobex.multiflex.common.view.moneytextinput.MoneyTextInput;

/**
 * Binding holding an avatar, a button container, two checkboxes with images, five
 * constraint layout containers, a property view, a RecyclerView list, a money input
 * field with its input layout, six labels and a divider.
 */
public final class AccountFormBinding implements ViewBinding {
    public final AvatarView avatar;
    public final AppCompatCheckBox physicalCouponCheckbox;
    public final AppCompatCheckBox termsCheckbox;
    public final AppCompatImageView listArrow;
    public final AppCompatImageView imageB;
    public final ConstraintLayout root;
    public final ButtonContainerView buttonContainer;
    public final ConstraintLayout header;
    public final ConstraintLayout couponTypeRow;
    public final ConstraintLayout containerC;
    public final ConstraintLayout listToggle;
    public final ConstraintLayout containerE;
    public final View divider;
    public final PropertyView propertyView;
    public final RecyclerView list;
    public final AppCompatTextView termsLink;
    public final AppCompatTextView itemPriceText;
    public final AppCompatTextView couponTypeText;
    public final AppCompatTextView productName;
    public final AppCompatTextView remainingText;
    public final AppCompatTextView totalText;
    public final MoneyTextInput moneyInput;
    public final TextInputLayout inputLayout;

    /**
     * Parameter order differs from field declaration order: root comes first and divider last.
     * Many parameters share a type, with five ConstraintLayouts besides root and six
     * AppCompatTextViews, so swapped arguments still compile but fill the wrong fields. bind
     * passes its views in exactly this order.
     */
    public AccountFormBinding(
            ConstraintLayout root,
            AvatarView avatar,
            ButtonContainerView buttonContainer,
            AppCompatCheckBox physicalCouponCheckbox,
            AppCompatCheckBox termsCheckbox,
            AppCompatImageView listArrow,
            AppCompatImageView imageB,
            ConstraintLayout header,
            ConstraintLayout couponTypeRow,
            ConstraintLayout containerC,
            ConstraintLayout listToggle,
            ConstraintLayout containerE,
            PropertyView propertyView,
            RecyclerView list,
            MoneyTextInput moneyInput,
            TextInputLayout inputLayout,
            AppCompatTextView termsLink,
            AppCompatTextView itemPriceText,
            AppCompatTextView couponTypeText,
            AppCompatTextView productName,
            AppCompatTextView remainingText,
            AppCompatTextView totalText,
            View divider
    ) {
        // No argument is checked for null here. Only the bind path guarantees that every stored
        // view was actually found.
        this.root = root;
        this.avatar = avatar;
        this.buttonContainer = buttonContainer;
        this.physicalCouponCheckbox = physicalCouponCheckbox;
        this.termsCheckbox = termsCheckbox;
        this.listArrow = listArrow;
        this.imageB = imageB;
        this.header = header;
        this.couponTypeRow = couponTypeRow;
        this.containerC = containerC;
        this.listToggle = listToggle;
        this.containerE = containerE;
        this.propertyView = propertyView;
        this.list = list;
        this.moneyInput = moneyInput;
        this.inputLayout = inputLayout;
        this.termsLink = termsLink;
        this.itemPriceText = itemPriceText;
        this.couponTypeText = couponTypeText;
        this.productName = productName;
        this.remainingText = remainingText;
        this.totalText = totalText;
        this.divider = divider;
    }

    /**
     * Returns root, not one of the five containers. All six are ConstraintLayout, so pick root by
     * name.
     */
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Entry point for callers that have no view yet. It ends in bind, so inflated and pre-inflated
     * roots go through the same required-view checks.
     */
    public static AccountFormBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the call returns the layout's own root rather than parent. bind
        // needs that root to find the children and to cast it.
        View root = inflater.inflate(R.layout.fragment_expense_convert, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null or addView
            // throws. With false, the caller attaches getRoot() itself.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes a view that is already inflated. Each required id is searched for under rootView
     * before anything is constructed, so a partial binding is never returned.
     */
    public static AccountFormBinding bind(View rootView) {
        // Each required child is looked up in turn; id keeps the one that was not found.
        int id;
        // Any failed lookup breaks out of this labeled block, which skips the return and lands on
        // the throw below with id still holding that lookup's id. Because lookups run in the
        // listed order, only the first absent view is reported. For example, if both R.id.labelB
        // and R.id.list are missing, the message names labelB.
        missingId: {
            id = R.id.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.buttonContainer;
            ButtonContainerView buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }
            // Layout ids are generic and the fields are not. checkboxA is stored as
            // physicalCouponCheckbox and checkboxB as termsCheckbox.
            id = R.id.checkboxA;
            AppCompatCheckBox physicalCouponCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (physicalCouponCheckbox == null) {
                break missingId;
            }
            id = R.id.checkboxB;
            AppCompatCheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (termsCheckbox == null) {
                break missingId;
            }
            // containerA is stored as header, containerB as couponTypeRow and containerD as
            // listToggle. containerC and containerE keep their id names.
            id = R.id.containerA;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.containerB;
            ConstraintLayout couponTypeRow = ViewBindings.findChildViewById(rootView, id);
            if (couponTypeRow == null) {
                break missingId;
            }
            id = R.id.containerC;
            ConstraintLayout containerC = ViewBindings.findChildViewById(rootView, id);
            if (containerC == null) {
                break missingId;
            }
            id = R.id.containerD;
            ConstraintLayout listToggle = ViewBindings.findChildViewById(rootView, id);
            if (listToggle == null) {
                break missingId;
            }
            id = R.id.containerE;
            ConstraintLayout containerE = ViewBindings.findChildViewById(rootView, id);
            if (containerE == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // imageA is stored as listArrow, while imageB keeps its id name.
            id = R.id.imageA;
            AppCompatImageView listArrow = ViewBindings.findChildViewById(rootView, id);
            if (listArrow == null) {
                break missingId;
            }
            id = R.id.imageB;
            AppCompatImageView imageB = ViewBindings.findChildViewById(rootView, id);
            if (imageB == null) {
                break missingId;
            }
            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            // The six labels map in order: labelA to termsLink, labelB to itemPriceText, labelC to
            // couponTypeText, labelD to productName, labelE to remainingText and labelF to
            // totalText.
            id = R.id.labelA;
            AppCompatTextView termsLink = ViewBindings.findChildViewById(rootView, id);
            if (termsLink == null) {
                break missingId;
            }
            id = R.id.labelB;
            AppCompatTextView itemPriceText = ViewBindings.findChildViewById(rootView, id);
            if (itemPriceText == null) {
                break missingId;
            }
            id = R.id.labelC;
            AppCompatTextView couponTypeText = ViewBindings.findChildViewById(rootView, id);
            if (couponTypeText == null) {
                break missingId;
            }
            id = R.id.labelD;
            AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }
            id = R.id.labelE;
            AppCompatTextView remainingText = ViewBindings.findChildViewById(rootView, id);
            if (remainingText == null) {
                break missingId;
            }
            id = R.id.labelF;
            AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.moneyInput;
            MoneyTextInput moneyInput = ViewBindings.findChildViewById(rootView, id);
            if (moneyInput == null) {
                break missingId;
            }
            id = R.id.propertyView;
            PropertyView propertyView = ViewBindings.findChildViewById(rootView, id);
            if (propertyView == null) {
                break missingId;
            }
            // The cast assumes the bound view is itself a ConstraintLayout. Any other root type
            // throws ClassCastException here, even after all twenty-two children were found.
            return new AccountFormBinding(
                    (ConstraintLayout) rootView,
                    avatar,
                    buttonContainer,
                    physicalCouponCheckbox,
                    termsCheckbox,
                    listArrow,
                    imageB,
                    header,
                    couponTypeRow,
                    containerC,
                    listToggle,
                    containerE,
                    propertyView,
                    list,
                    moneyInput,
                    inputLayout,
                    termsLink,
                    itemPriceText,
                    couponTypeText,
                    productName,
                    remainingText,
                    totalText,
                    divider
            );
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message, so the exception names the missing view rather than a raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
