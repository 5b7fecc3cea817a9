package app.layout;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Adds no members; it only re-exports NavigationBarView.OnItemSelectedListener under this name.
 */
public interface ItemLayoutSource extends NavigationBarView.OnItemSelectedListener {
}
