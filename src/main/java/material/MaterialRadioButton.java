/*
 * A radio button that can tint its button with colours taken from the Material theme.
 * setUseMaterialThemeColors stores the flag and either applies a ColorStateList or clears the
 * tint. getMaterialThemeColorsTintList builds that list once from three theme attributes and
 * caches it in tintList. onAttachedToWindow applies the tint again when the flag is on but no tint
 * is set.
 */
package material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.dalvobex.multiflex.R;
import com.google.android.material.color.MaterialColors;

public final class MaterialRadioButton extends AppCompatRadioButton {
   /**
    * Four state sets, matched by index to the colours array: enabled and checked, enabled and
    * unchecked, disabled and checked, disabled and unchecked. A negative attribute means that
    * state must be absent.
    */
   public static final int[][] COLOR_STATES;

   /**
    * Built on first use and never rebuilt by this class once set, so later calls reuse the same
    * colours.
    */
   public ColorStateList tintList;
   public boolean useMaterialThemeColors;

   private ColorStateList getMaterialThemeColorsTintList() {
      if (this.tintList == null) {
         int[] colors = new int[4];

         // resolve theme colors and blend them for each button state
         int controlNormal = MaterialColors.getColor(this, R.attr.colorControlActivated);
         int controlActivated = MaterialColors.getColor(this, R.attr.colorOnSurface);
         int baseColor = MaterialColors.getColor(this, R.attr.colorSurface);

         // Enabled and checked gets colorControlActivated at full opacity over colorSurface. The
         // other three use colorOnSurface over colorSurface at 54% when enabled and unchecked, and
         // at 38% in both disabled states.
         colors[0] = MaterialColors.layer(baseColor, controlNormal, 1.0F);
         colors[1] = MaterialColors.layer(baseColor, controlActivated, 0.54F);
         colors[2] = MaterialColors.layer(baseColor, controlActivated, 0.38F);
         colors[3] = MaterialColors.layer(baseColor, controlActivated, 0.38F);

         this.tintList = new ColorStateList(COLOR_STATES, colors);
      }
      return this.tintList;
   }

   /**
    * useMaterialThemeColors starts false, so no theme tint is applied until
    * setUseMaterialThemeColors(true) is called.
    */
   public MaterialRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();

      // Reapplies the tint only when the flag is set and the button has no tint list.
      if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
         this.setUseMaterialThemeColors(true);
      }
   }

   public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
      this.useMaterialThemeColors = useMaterialThemeColors;

      if (useMaterialThemeColors) {
         CompoundButtonCompat.setButtonTintList(this, this.getMaterialThemeColorsTintList());
         return;
      }
      // Clearing the flag removes the button tint but keeps the cached tintList.
      CompoundButtonCompat.setButtonTintList(this, null);
   }

   static {
      COLOR_STATES = new int[][]{
         {android.R.attr.state_enabled, android.R.attr.state_checked},

         {android.R.attr.state_enabled, -android.R.attr.state_checked},

         {-android.R.attr.state_enabled, android.R.attr.state_checked},

         {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };
   }
}
