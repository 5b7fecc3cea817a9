package app.ui.coupons;

/** Option backed by an image resource. */
public abstract class ResourceOption extends ToggleOption {
    /**
     * Both shown subclasses return the id passed to their constructor.
     */
    public abstract int getImageResId();
}
