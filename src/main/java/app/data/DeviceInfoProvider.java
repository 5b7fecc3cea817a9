/*
 * Builds a DeviceInfo from the app's Android ID, a readable device name, fixed app version values,
 * the platform name and the SDK level.
 */
package app.data;

import android.os.Build;
import android.provider.Settings;

import com.dalvobex.multiflex.MultiFlexApp;
import com.dalvobex.multiflex.data.model.DeviceInfo;

import kotlin.text.StringsKt;

public final class DeviceInfoProvider {
    public final MultiFlexApp context;

    public DeviceInfoProvider(MultiFlexApp multiFlexApp) {
        this.context = multiFlexApp;
    }

    /**
     * Upper-cases only the first character, so "acme" becomes "Acme"; an empty input returns "".
     */
    public static String capitalize(String str) {
        return str.length() == 0 ? "" : Character.isUpperCase(str.charAt(0)) ? str : String.valueOf(Character.toUpperCase(str.charAt(0))) + str.substring(1);
    }

    public final DeviceInfo getDeviceInfo() {
        String androidId = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The check is case-sensitive. If the model already begins with the manufacturer, the
        // model alone is used, so "acme X1" gives "Acme X1". Otherwise both are joined, so "acme"
        // and "X1" also give "Acme X1".
        return new DeviceInfo(androidId, StringsKt.startsWith(model, manufacturer, false) ? capitalize(model) : capitalize(manufacturer) + ' ' + model, "1.1.12", 23010112, "Android", Build.VERSION.SDK_INT);
    }
}
