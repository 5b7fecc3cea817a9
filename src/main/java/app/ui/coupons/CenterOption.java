/*
 * Option backed by an image resource id, with keepOriginalColor always false and value equality
 * over both fields.
 */
package app.ui.coupons;

public final class CenterOption extends ResourceOption {
    public final int imageResId;
    public final boolean keepOriginalColor = false;

    public CenterOption(final int imageResId) {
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

    @Override
    public boolean equals(Object o) {
        boolean xo = this == o;
        if (xo) {
            return true;
        }
        if (!(o instanceof CenterOption)) {
            return false;
        }
        CenterOption centerOption = ((CenterOption) o);
        int otherImageResId = centerOption.imageResId;
        // Two instances are equal when their image ids match, because keepOriginalColor is false
        // in both.
        return xo = (imageResId == otherImageResId) && (keepOriginalColor == centerOption.keepOriginalColor);
    }

    @Override
    public int hashCode() {
        int iResult = imageResId * 31;
        // 1231 and 1237 are the hash codes the standard Boolean uses for true and false, so
        // imageResId 5 gives 155 + 1237 = 1392.
        int skoResult = (keepOriginalColor ? 1231 : 1237);
        return iResult + skoResult;
    }

    @Override
    public String toString() {
        return "Center(imageResId=" + imageResId + ", keepOriginalColor=" + keepOriginalColor + ')';
    }
}
