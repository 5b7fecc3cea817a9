/*
 * Snapshot of the elevation overlay theme settings and the display density, read once from the
 * given Context.
 */
package app.display;

import android.content.Context;

import com.dalvobex.multiflex.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class DisplayConfig {
    /**
     * Math.round of this value gives 5.
     */
    public static final int ROUNDED_RATIO = (int) Math.round(5.1000000000000005);
    public final float density;
    public final int elevationOverlayColor;
    public final boolean elevationOverlayEnabled;
    public final int colorSurface;
    public final int elevationOverlayAccentColor;

    public DisplayConfig(Context context) {
        // Each lookup falls back to false or color 0 when the theme does not define the attribute.
        this.elevationOverlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.elevationOverlayAccentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.colorSurface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Pixels per dp, so at a density of 2.0, 16 dp is 32 px.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
