package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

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
public final class AccountFormBinding implements P0.a_2 {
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
    public View b() {
        return root;
    }
}
