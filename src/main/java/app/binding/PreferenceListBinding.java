package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvobex.multiflex.common.view.InfoItemView;
import com.dalvobex.multiflex.common.view.PreferenceItemView;

/**
 * Binding holding two InfoItemViews, a container and four PreferenceItemViews.
 */
public final class PreferenceListBinding implements ViewBinding {
    public final InfoItemView infoA;
    public final InfoItemView infoB;
    public final PreferenceItemView prefA;
    public final PreferenceItemView prefB;
    public final PreferenceItemView prefC;
    public final PreferenceItemView prefD;
    public final ConstraintLayout root;
    public final ConstraintLayout container;

    /**
     * Parameter order is root, infoA, infoB, container, then prefA to prefD. root and container
     * are both ConstraintLayout, and the preference views share a type, so swapped arguments still
     * compile.
     */
    public PreferenceListBinding(
            ConstraintLayout root,
            InfoItemView infoA,
            InfoItemView infoB,
            ConstraintLayout container,
            PreferenceItemView prefA,
            PreferenceItemView prefB,
            PreferenceItemView prefC,
            PreferenceItemView prefD
    ) {
        this.root = root;
        this.infoA = infoA;
        this.infoB = infoB;
        this.container = container;
        this.prefA = prefA;
        this.prefB = prefB;
        this.prefC = prefC;
        this.prefD = prefD;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
