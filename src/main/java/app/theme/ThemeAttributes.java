package app.theme;

import androidx.navigation.common.R;

/**
 * Attribute arrays for styled lookups: the navigation graph's deep link, graph, action, navigator
 * and argument attributes. They are the navigation library's own arrays, sorted by attribute id as
 * styled lookups need; result indexes are its R.styleable indexes.
 */
public abstract class ThemeAttributes {
    public static final int[] navDeepLinkAttrs = R.styleable.NavDeepLink;
    public static final int[] navGraphNavigatorAttrs = R.styleable.NavGraphNavigator;
    public static final int[] navActionAttrs = R.styleable.NavAction;
    public static final int[] navigatorAttrs = R.styleable.Navigator;
    public static final int[] navArgumentAttrs = R.styleable.NavArgument;
}
