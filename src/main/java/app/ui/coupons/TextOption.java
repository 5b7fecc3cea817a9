/*
 * Toggle option that carries a text instead of an image. keepOriginalColor is always false, and
 * the text is stored unchecked, so it may be null.
 */
package app.ui.coupons;

/** Option backed by a text. */
public final class TextOption extends ToggleOption {
    public final String text;
    public final boolean keepOriginalColor = false;

    public TextOption(final String text) {
        this.text = text;
    }

    @Override
    public boolean getKeepOriginalColor() {
        return keepOriginalColor;
    }
}
