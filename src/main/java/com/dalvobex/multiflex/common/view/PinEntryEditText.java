/*
 * Turns an EditText into a row of rounded cells with one cell per PIN character, drawn by hand
 * instead of as normal text. The constructor hides the cursor and background, reads the PIN length
 * and mask attributes, and routes clicks through an internal listener that first moves the
 * selection to the end. onDraw recomputes the cell width from the current view width on every
 * pass, strokes each cell with one shared Paint, colours the next empty cell while focused, and
 * draws one character per filled cell. setPinLength also installs a matching length filter and
 * clears the text, so the cell count and the maximum input length stay equal.
 */
package com.dalvobex.multiflex.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalvobex.multiflex.R;

import timber.log.Timber;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.coupons.ActionModeCallback;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PinEntryEditText extends AppCompatEditText {
    public static final int DEFAULT_FLAGS;
    /**
     * 8 dp turned into pixels with system display metrics, plus 0.5; at density 2.0 this is 16.5
     * px.
     */
    public final float cellSpacing = 8.0F * Resources.getSystem().getDisplayMetrics().density + 0.5F;
    /**
     * Both gap values are fixed at 1; onDraw subtracts (pinLength / gapDenominator - 1) *
     * gapNumerator from the width before dividing it among the cells.
     */
    public final int gapNumerator;
    public final int gapDenominator;
    /**
     * Null means characters are drawn as typed; setMaskChar ignores null and empty strings, so
     * once set it can't be cleared through that setter.
     */
    public String maskChar;
    /**
     * Held as a float because onDraw does all its layout arithmetic in floats.
     */
    public float pinLength;
    /**
     * Overwritten on every draw from the current width, so it is only valid after a draw pass.
     */
    public float cellWidth;
    public final float normalStrokeWidth;
    public final float focusedStrokeWidth;
    public final Paint paint;
    public View.OnClickListener clickListener;

    static {
        DEFAULT_FLAGS = 0;
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Objects.requireNonNull(context, "context");
        this.gapNumerator = 1;
        this.gapDenominator = 1;
        this.pinLength = 6.0F;
        // Both widths come out as 2 dp plus 0.5, so focus changes the cell colours but not the
        // stroke width.
        this.normalStrokeWidth = 2.0F * Resources.getSystem().getDisplayMetrics().density + 0.5F;
        this.focusedStrokeWidth = 2.0F * Resources.getSystem().getDisplayMetrics().density + 0.5F;
        this.setCursorVisible(false);
        // Copied from the text paint so the cells start from the same paint settings; its width
        // and colour are then changed cell by cell in onDraw.
        Paint strokePaint = new Paint(this.getPaint());
        strokePaint.setStrokeWidth(this.normalStrokeWidth);
        this.paint = strokePaint;
        // Attributes are skipped in layout preview, leaving pinLength at 6; with attributes
        // present but no pinLength value, setPinLength below uses 4.
        if (attrs != null && !this.isInEditMode()) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PinEntryEditText);

            try {
                this.setPinLength(attributes.getInt(R.styleable.PinEntryEditText_pinLength, 4));
                this.setMaskChar(attributes.getString(R.styleable.PinEntryEditText_pinMaskChar));
            } catch (Exception exception) {
                Timber.e(exception);
            } finally {
                attributes.recycle();
            }
        }

        this.setBackgroundResource(0);
        // Called on super because the override below always throws.
        super.setCustomSelectionActionModeCallback(new ActionModeCallback());
        // Registered through super because the overridden setOnClickListener only stores the
        // listener and never hands it to the view. A click puts the cursor after the last
        // character before the stored listener sees it.
        super.setOnClickListener(view -> {
            this.setSelection(this.getText().length());
            if (this.clickListener != null) {
                this.clickListener.onClick(view);
            }
        });
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Objects.requireNonNull(canvas, "canvas");
        float availableWidth = this.getWidth() - this.getPaddingRight() - this.getPaddingLeft();
        float pins = this.pinLength;
        float one = 1;
        float spacing = this.cellSpacing;
        float gap = this.gapNumerator;
        // With a 400 px width, no padding, 4 pins, 16.5 px spacing and gaps of 1: (400 - 3 * 16.5
        // - (4 / 1 - 1) * 1) / 4 = (400 - 49.5 - 3) / 4 = 86.875 px per cell.
        this.cellWidth = (availableWidth - (pins - one) * spacing - (pins / this.gapDenominator - one) * gap) / pins;
        int top = this.getPaddingTop();
        int bottom = this.getHeight() - this.getPaddingBottom();
        float centerX = this.getWidth() / 2;
        float currentPins = this.pinLength;
        // Counts cells and spacing but not the gap term, so the row is that much narrower than the
        // space and is centred; in the example above 4 * 86.875 + 3 * 16.5 = 397 and left starts
        // at 200 - 198.5 = 1.5.
        float totalWidth = currentPins * this.cellWidth + (currentPins - one) * spacing;
        float two = 2;
        CharSequence text = this.getText();
        Intrinsics.checkNotNull(text);
        int textLength = text.length();
        float[] textWidths = new float[textLength];
        // Only textWidths[0] is read below; it is never read when the text is empty, because a
        // character is drawn only for indexes below the text length.
        this.getPaint().getTextWidths(this.getText(), 0, textLength, textWidths);
        float left = centerX - totalWidth / two;

        for (int index = 0; index < this.pinLength; index++) {
            // Puts the baseline one third of the cell height above its bottom edge.
            float textOffset = (bottom - top) / 3.0F;
            // Marks the first empty cell; when the text already fills every cell, no index matches
            // and no cell gets the accent colour.
            boolean isNextCell = index == textLength;

            if (this.isFocused()) {
                Paint strokePaint = this.paint;
                Intrinsics.checkNotNull(strokePaint);
                strokePaint.setStrokeWidth(this.focusedStrokeWidth);
                strokePaint = this.paint;
                Intrinsics.checkNotNull(strokePaint);
                strokePaint.setColor(ContextCompat.getColor(this.getContext(), R.color.mf_stroke_gray));
                if (isNextCell) {
                    strokePaint = this.paint;
                    Intrinsics.checkNotNull(strokePaint);
                    strokePaint.setColor(ContextCompat.getColor(this.getContext(), R.color.mf_accent_purple));
                }
            } else {
                Paint strokePaint = this.paint;
                Intrinsics.checkNotNull(strokePaint);
                strokePaint.setStrokeWidth(this.normalStrokeWidth);
                strokePaint = this.paint;
                Intrinsics.checkNotNull(strokePaint);
                strokePaint.setColor(ContextCompat.getColor(this.getContext(), R.color.mf_stroke_gray));
            }

            float cellTop = top;
            float cellRight = left + this.cellWidth;
            Paint cellPaint = this.paint;
            Intrinsics.checkNotNull(cellPaint);
            float cellBottom = bottom;
            // The corner radius is a fixed 15 px, not scaled by density.
            canvas.drawRoundRect(left, cellTop, cellRight, cellBottom, 15.0F, 15.0F, cellPaint);
            CharSequence currentText = this.getText();
            if (currentText != null && currentText.length() > index) {
                float cellCenter = this.cellWidth / two + left;
                String mask = this.maskChar;
                String displayText;
                if (mask != null && mask.length() != 0) {
                    // Every character but the last one is shown as the mask
                    displayText = "";
                    // The text "123" with mask "*" becomes "**3"; drawText then takes one
                    // character per cell, so the cells line up with the typed characters only when
                    // maskChar is one character long.
                    for (int position = 0; position < text.length(); position++) {
                        if (position == text.length() - 1) {
                            char lastChar = text.charAt(position);
                            displayText = "" + displayText + lastChar;
                        } else {
                            String maskText = this.maskChar;
                            displayText = displayText + maskText;
                        }
                    }
                } else {
                    displayText = String.valueOf(text);
                }

                // Each character is placed at the cell centre minus half the first character's
                // width, whatever character the cell holds.
                canvas.drawText(displayText, index, index + 1, cellCenter - textWidths[0] / two, cellBottom - textOffset, this.getPaint());
            }
            // Moves on by cell width plus spacing only; the gap term used in the width calculation
            // is never added between cells.
            left = this.cellWidth + spacing + left;
        }
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback callback) {
        // The constructor installs its own callback through super, and callers can never replace
        // it.
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    public final void setMaskChar(String mask) {
        if (mask != null) {
            if (mask.length() != 0) {
                this.maskChar = mask;
            }
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Only stores the listener; the click handler set in the constructor calls it after moving
        // the selection.
        this.clickListener = listener;
    }

    /**
     * setFilters replaces all existing input filters with this single length limit, and the text
     * is cleared so nothing longer than the new limit remains.
     */
    public final void setPinLength(int length) {
        this.pinLength = (float) length;
        this.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        this.setText((CharSequence) null);
    }
}
