/*
 * Holds a toolbar-text binding for a RecyclerView row, and the binding's root view becomes the
 * holder's item view.
 */
package notifications.settings;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToolbarTextBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ToolbarTextBinding binding;

    public BindingViewHolder(ToolbarTextBinding toolbarTextBinding) {
        super(toolbarTextBinding.root);
        this.binding = toolbarTextBinding;
    }
}
