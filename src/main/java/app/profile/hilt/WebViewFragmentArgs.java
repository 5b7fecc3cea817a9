/*
 * Navigation directions from the profile screen to the web view screen, carrying a title, a URL,
 * an approve-button title and a JavaScript flag. getArguments packs the four values into a Bundle
 * under keys equal to the field names. equals, hashCode and toString give value semantics over the
 * same four fields.
 */
package app.profile.hilt;

import android.os.Bundle;


import androidx.navigation.NavDirections;

import com.dalvobex.multiflex.R;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewFragmentArgs implements NavDirections {
   public final String title;
   public final String url;
   public final String approveButtonTitle;
   public final boolean allowJavascript;

   public WebViewFragmentArgs(String title, String url, String approveButtonTitle, boolean allowJavascript) {
      super();
      // Only url is null-checked. title and approveButtonTitle may arrive as null and are stored
      // and bundled as null.
      Intrinsics.checkNotNullParameter(url, "url");
      this.title = title;
      this.url = url;
      this.approveButtonTitle = approveButtonTitle;
      this.allowJavascript = allowJavascript;
   }

   @Override
   public final int getActionId() {
      return R.id.action_profileFragment_to_webViewFragment;
   }

   @Override
   public final Bundle getArguments() {
      var bundle = new Bundle();
      bundle.putString("title", this.title);
      bundle.putString("url", this.url);
      bundle.putString("approveButtonTitle", this.approveButtonTitle);
      bundle.putBoolean("allowJavascript", this.allowJavascript);
      return bundle;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WebViewFragmentArgs)) {
         return false;
      } else {
         WebViewFragmentArgs that = (WebViewFragmentArgs) other;
         // Intrinsics.areEqual treats two nulls as equal, so two null titles compare equal.
         if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
         } else if (!Intrinsics.areEqual(this.approveButtonTitle, that.approveButtonTitle)) {
            return false;
         } else {
            return this.allowJavascript == that.allowJavascript;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses the usual 31-multiplier combination. For title "a" (97), url "b" (98), a null approve
      // title and allowJavascript true: (97*31+98)*31 = 96255, then (96255+0)*31 = 2983905, and
      // adding 1231 gives 2985136.
      int result = (this.title.hashCode() * 31 + this.url.hashCode()) * 31;
      String approveTitle = this.approveButtonTitle;
      result = (result + (approveTitle == null ? 0 : approveTitle.hashCode())) * 31;
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
      int flagHash = 1231;
      if (!this.allowJavascript) {
         flagHash = 1237;
      }

      return result + flagHash;
   }

   @Override
   public final String toString() {
      // The text uses the navigation action's name rather than this class's name.
      return "ActionProfileFragmentToWebViewFragment(title=" + this.title + ", url=" + this.url + ", approveButtonTitle=" + this.approveButtonTitle + ", allowJavascript=" + this.allowJavascript + ")";
   }
}
