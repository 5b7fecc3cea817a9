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
    public final AppCompatCheckBox checkboxA;
    public final AppCompatCheckBox checkboxB;
    public final AppCompatImageView imageA;
    public final AppCompatImageView imageB;
    public final ConstraintLayout root;
    public final ButtonContainerView buttonContainer;
    public final ConstraintLayout containerA;
    public final ConstraintLayout containerB;
    public final ConstraintLayout containerC;
    public final ConstraintLayout containerD;
    public final ConstraintLayout containerE;
    public final View divider;
    public final PropertyView propertyView;
    public final RecyclerView list;
    public final AppCompatTextView labelA;
    public final AppCompatTextView labelB;
    public final AppCompatTextView labelC;
    public final AppCompatTextView labelD;
    public final AppCompatTextView labelE;
    public final AppCompatTextView labelF;
    public final MoneyTextInput moneyInput;
    public final TextInputLayout inputLayout;

    /**
     * Parameter order differs from field order. root comes first, then avatar, buttonContainer,
     * checkboxes, images, the five containers, propertyView, list, moneyInput and inputLayout,
     * with the six labels and divider last. Many neighbours share a type (five ConstraintLayouts,
     * six text views, two checkboxes, two images), so a swapped argument still compiles.
     */
    public AccountFormBinding(
            ConstraintLayout root,
            AvatarView avatar,
            ButtonContainerView buttonContainer,
            AppCompatCheckBox checkboxA,
            AppCompatCheckBox checkboxB,
            AppCompatImageView imageA,
            AppCompatImageView imageB,
            ConstraintLayout containerA,
            ConstraintLayout containerB,
            ConstraintLayout containerC,
            ConstraintLayout containerD,
            ConstraintLayout containerE,
            PropertyView propertyView,
            RecyclerView list,
            MoneyTextInput moneyInput,
            TextInputLayout inputLayout,
            AppCompatTextView labelA,
            AppCompatTextView labelB,
            AppCompatTextView labelC,
            AppCompatTextView labelD,
            AppCompatTextView labelE,
            AppCompatTextView labelF,
            View divider
    ) {
        this.root = root;
        this.avatar = avatar;
        this.buttonContainer = buttonContainer;
        this.checkboxA = checkboxA;
        this.checkboxB = checkboxB;
        this.imageA = imageA;
        this.imageB = imageB;
        this.containerA = containerA;
        this.containerB = containerB;
        this.containerC = containerC;
        this.containerD = containerD;
        this.containerE = containerE;
        this.propertyView = propertyView;
        this.list = list;
        this.moneyInput = moneyInput;
        this.inputLayout = inputLayout;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.labelF = labelF;
        this.divider = divider;
    }

    /**
     * Returns root, not containerA to containerE. All six are ConstraintLayout, so pick root by
     * name.
     */
    @Override
    public View getRoot() {
        return root;
    }

    public static AccountFormBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.fragment_expense_convert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountFormBinding bind(View rootView) {
        // Each required child is looked up in turn; id keeps the one that was not found.
        int id;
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
            id = R.id.checkboxA;
            AppCompatCheckBox checkboxA = ViewBindings.findChildViewById(rootView, id);
            if (checkboxA == null) {
                break missingId;
            }
            id = R.id.checkboxB;
            AppCompatCheckBox checkboxB = ViewBindings.findChildViewById(rootView, id);
            if (checkboxB == null) {
                break missingId;
            }
            id = R.id.containerA;
            ConstraintLayout containerA = ViewBindings.findChildViewById(rootView, id);
            if (containerA == null) {
                break missingId;
            }
            id = R.id.containerB;
            ConstraintLayout containerB = ViewBindings.findChildViewById(rootView, id);
            if (containerB == null) {
                break missingId;
            }
            id = R.id.containerC;
            ConstraintLayout containerC = ViewBindings.findChildViewById(rootView, id);
            if (containerC == null) {
                break missingId;
            }
            id = R.id.containerD;
            ConstraintLayout containerD = ViewBindings.findChildViewById(rootView, id);
            if (containerD == null) {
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
            id = R.id.imageA;
            AppCompatImageView imageA = ViewBindings.findChildViewById(rootView, id);
            if (imageA == null) {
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
            id = R.id.labelA;
            AppCompatTextView labelA = ViewBindings.findChildViewById(rootView, id);
            if (labelA == null) {
                break missingId;
            }
            id = R.id.labelB;
            AppCompatTextView labelB = ViewBindings.findChildViewById(rootView, id);
            if (labelB == null) {
                break missingId;
            }
            id = R.id.labelC;
            AppCompatTextView labelC = ViewBindings.findChildViewById(rootView, id);
            if (labelC == null) {
                break missingId;
            }
            id = R.id.labelD;
            AppCompatTextView labelD = ViewBindings.findChildViewById(rootView, id);
            if (labelD == null) {
                break missingId;
            }
            id = R.id.labelE;
            AppCompatTextView labelE = ViewBindings.findChildViewById(rootView, id);
            if (labelE == null) {
                break missingId;
            }
            id = R.id.labelF;
            AppCompatTextView labelF = ViewBindings.findChildViewById(rootView, id);
            if (labelF == null) {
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
            return new AccountFormBinding(
                    (ConstraintLayout) rootView,
                    avatar,
                    buttonContainer,
                    checkboxA,
                    checkboxB,
                    imageA,
                    imageB,
                    containerA,
                    containerB,
                    containerC,
                    containerD,
                    containerE,
                    propertyView,
                    list,
                    moneyInput,
                    inputLayout,
                    labelA,
                    labelB,
                    labelC,
                    labelD,
                    labelE,
                    labelF,
                    divider
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
