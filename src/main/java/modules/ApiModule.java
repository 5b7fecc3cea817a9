package modules;

import app.data.DeviceInfoProvider;

import com.dalvobex.multiflex.MultiFlexApp;
import com.dalvobex.multiflex.R;

import okhttp3.HttpUrl;

/**
 * The backend's address and what the requests say of this device. The address is the setting
 * api_base_url, or the system property multiflex.api.url when it is set; its host is the one
 * whose certificates are pinned.
 */
public final class ApiModule {
    public final String baseUrl;
    public final String pinnedHost;
    public final DeviceInfoProvider deviceInfoProvider;

    public ApiModule(MultiFlexApp application) {
        this.baseUrl = System.getProperty("multiflex.api.url", application.getString(R.string.api_base_url));
        this.pinnedHost = HttpUrl.get(baseUrl).host();
        this.deviceInfoProvider = new DeviceInfoProvider(application);
    }
}
