/*
 * Resource-backed option that only wraps an image resource id, with keepOriginalColor always
 * false.
 */
package app.ui.coupons;

public final class ImageResourceOption extends ResourceOption {
    public final int imageResId;
    public final boolean keepOriginalColor = false;

    public ImageResourceOption(final int imageResId) {
        // The id is stored as given, with no check that it names an existing resource.
        this.imageResId = imageResId;
    }

    @Override
    public boolean getKeepOriginalColor() {
        return keepOriginalColor;
    }

    @Override
    public int getImageResId() {
        return imageResId;
    }
}
