package app.layout;

import navigation.ItemReselectionCallback;

/**
 * Adds no members; it only re-exports ItemReselectionCallback under this name.
 */
public interface ItemSource extends ItemReselectionCallback {
}
