package modules;

import app.data.DeviceInfoProvider;

import com.dalvobex.multiflex.MultiFlexApp;
import com.dalvobex.multiflex.R;

import okhttp3.HttpUrl;

/**
 * The backend's address and what the requests say of this device. The address is the setting
 * api_base_url, or the system property multiflex.api.url when it is set, read when the HTTP
 * client is first built; its host is the one whose certificates are pinned.
 */
public final class ApiModule {
    public final MultiFlexApp application;
    public final DeviceInfoProvider deviceInfoProvider;

    public ApiModule(MultiFlexApp application) {
        this.application = application;
        this.deviceInfoProvider = new DeviceInfoProvider(application);
    }

    public String baseUrl() {
        return System.getProperty("multiflex.api.url", application.getString(R.string.api_base_url));
    }

    public String pinnedHost() {
        return HttpUrl.get(baseUrl()).host();
    }
}
