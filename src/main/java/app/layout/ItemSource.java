package app.layout;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Adds no members; it only re-exports NavigationBarView.OnItemReselectedListener under this name.
 */
public interface ItemSource extends NavigationBarView.OnItemReselectedListener {
}
