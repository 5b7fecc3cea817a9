package app.graphics;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/** Holds the paints and gradient stops used to draw shadows. */
public final class ShadowRenderer {
    /**
     * Each colour array must have the same length as its positions array: 3 for POSITIONS and 4
     * for SHADOW_POSITIONS.
     */
    public static final int[] COLOR_STOPS = new int[3];
    public static final float[] POSITIONS = new float[]{0.0f, 0.5f, 1.0f};
    public static final int[] SHADOW_COLORS = new int[4];
    public static final float[] SHADOW_POSITIONS = new float[]{0.0f, 0.0f, 0.5f, 1.0f};

    public final Paint clearPaint;
    public int shadowEndColor;
    public final Paint copyPaint;
    public int shadowMiddleColor;
    public final Paint fillPaint;
    public int shadowStartColor;
    public final Path path;
    public final Paint shadowPaint = new Paint();

    public ShadowRenderer() {
        this.path = new Path();
        this.clearPaint = new Paint();
        this.fillPaint = new Paint(Paint.DITHER_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.copyPaint = new Paint(this.fillPaint);
        // Opaque black, so the three shade fields are set before first use.
        updateColors(Color.BLACK);
        // Colour 0 is fully transparent.
        clearPaint.setColor(0);
    }

    /**
     * Must run again whenever the base colour changes; shadowPaint is updated with shadowStartColor,
     * not with the argument.
     */
    public final void updateColors(int color) {
        shadowStartColor = ColorUtils.setAlphaComponent(color, 68);
        shadowMiddleColor = ColorUtils.setAlphaComponent(color, 20);
        shadowEndColor = ColorUtils.setAlphaComponent(color, 0);
        this.shadowPaint.setColor(shadowStartColor);
    }
}
