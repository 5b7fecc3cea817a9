package app.layout;

import navigation.ItemSelectionCallback;

/**
 * Adds no members; it only re-exports ItemSelectionCallback under this name.
 */
public interface ItemLayoutSource extends ItemSelectionCallback {
}
