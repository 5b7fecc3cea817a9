/*
 * Supplies a navigation bar item view that inflates the bottom navigation item layout and uses its
 * default margin.
 */
package app.layout;

import android.content.Context;

import com.dalvobex.multiflex.R;

import com.google.android.material.navigation.NavigationBarItemView;

public final class DefaultItemLayout extends NavigationBarItemView {
    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    /**
     * Only a context constructor is offered.
     */
    public DefaultItemLayout(Context context) {
        super(context);
    }
}
