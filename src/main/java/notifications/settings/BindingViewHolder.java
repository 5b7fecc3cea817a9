package notifications.settings;

import G0.n0_2;

import app.binding.ToolbarTextBinding;

public final class BindingViewHolder extends n0_2 {
    public final ToolbarTextBinding binding;

    public BindingViewHolder(ToolbarTextBinding toolbarTextBinding) {
        // The binding's root becomes the holder's item view.
        super(toolbarTextBinding.root);
        this.binding = toolbarTextBinding;
    }
}
