package material;

import X.b_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import f3.u0_2;

public final class MaterialRadioButton extends AppCompatRadioButton {
   public static final int[][] COLOR_STATES;

   public ColorStateList tintList;
   public boolean useMaterialThemeColors;

   /**
    * Built on first use and cached in tintList. Later calls return the same list even if theme
    * colors change.
    */
   private ColorStateList getMaterialThemeColorsTintList() {
      if (this.tintList == null) {
         int[] colors = new int[4];

         // resolve theme colors and blend them for each button state
         int controlNormal = u0_2.G(this, 2130903307);
         int controlActivated = u0_2.G(this, 2130903326);
         int baseColor = u0_2.G(this, 2130903349);

         // Entries match COLOR_STATES rows by index, and both disabled rows use 0.38.
         colors[0] = u0_2.M(baseColor, 1.0F, controlNormal);
         colors[1] = u0_2.M(baseColor, 0.54F, controlActivated);
         colors[2] = u0_2.M(baseColor, 0.38F, controlActivated);
         colors[3] = u0_2.M(baseColor, 0.38F, controlActivated);

         this.tintList = new ColorStateList(COLOR_STATES, colors);
      }
      return this.tintList;
   }

   public MaterialRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();

      // Reapplies the tint only when the flag is set and b_2.a(this) returns null.
      if (this.useMaterialThemeColors && b_2.a(this) == null) {
         this.setUseMaterialThemeColors(true);
      }
   }

   public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
      this.useMaterialThemeColors = useMaterialThemeColors;

      if (useMaterialThemeColors) {
         b_2.c(this, this.getMaterialThemeColorsTintList());
         return;
      }
      // Clearing the flag passes null to b_2.c but keeps the cached tintList.
      b_2.c(this, null);
   }

   static {
      // Row order matters because ColorStateList uses the first matching row. A negative attribute
      // means that state must be absent.
      COLOR_STATES = new int[][]{
         {android.R.attr.state_enabled, android.R.attr.state_checked},

         {android.R.attr.state_enabled, -android.R.attr.state_checked},

         {-android.R.attr.state_enabled, android.R.attr.state_checked},

         {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };
   }
}
