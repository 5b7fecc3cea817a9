package app.display;

import android.content.Context;

import com.dalvobex.multiflex.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/**
 * Reads theme attributes and density once at construction; the final fields do not follow later
 * theme or configuration changes.
 */
public final class DisplayConfig {
    /**
     * Math.round of 5.1000000000000005 gives 5, so ROUNDED_RATIO is always 5.
     */
    public static final int ROUNDED_RATIO = (int) Math.round(5.1000000000000005);
    public final float density;
    public final int columnCount;
    public final boolean preferLargeLayout;
    public final int itemSpacing;
    public final int rowCount;

    public DisplayConfig(Context context) {
        this.preferLargeLayout = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.columnCount = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.rowCount = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.itemSpacing = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
