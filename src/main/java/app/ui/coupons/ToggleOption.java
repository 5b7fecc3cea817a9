/*
 * Adds to an option the flag that says whether to keep its original color.
 */
package app.ui.coupons;

public abstract class ToggleOption extends Option {
    public abstract boolean getKeepOriginalColor();
}
