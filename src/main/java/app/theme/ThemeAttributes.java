package app.theme;

import androidx.navigation.common.R;

/**
 * Attribute arrays for styled lookups: the navigation graph's deep link, graph, action, navigator
 * and argument attributes. They are the navigation library's own arrays, sorted by attribute id as
 * styled lookups need; result indexes are its R.styleable indexes.
 */
public abstract class ThemeAttributes {
    public static final int[] navigationAttrs = R.styleable.NavDeepLink;
    public static final int[] switchAttrs = R.styleable.NavGraphNavigator;
    public static final int[] badgeAttrs = R.styleable.NavAction;
    public static final int[] textAppearanceAttrs = R.styleable.Navigator;
    public static final int[] tabAttrs = R.styleable.NavArgument;
}
