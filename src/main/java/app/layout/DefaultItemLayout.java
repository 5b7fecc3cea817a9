package app.layout;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;

public final class DefaultItemLayout extends NavigationBarItemView {
    @Override
    public int getItemLayoutResId() {
        // Hard-coded id literal, so nothing ties it to a generated resource at compile time.
        return 2131492900;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return 2131099785;
    }

    public DefaultItemLayout(Context context) {
        super(context);
    }
}
