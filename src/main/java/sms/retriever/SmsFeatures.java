package sms.retriever;

import D1.d_2;

public abstract class SmsFeatures {
    public static final d_2 userConsentFeature;
    public static final d_2[] features;

    static {
        // userConsentFeature is also exposed alone, besides being part of the full list below.
        d_2 autofillFeature = new d_2(2L, "sms_code_autofill");
        d_2 browserFeature = new d_2(2L, "sms_code_browser");
        d_2 retrieveFeature = new d_2(1L, "sms_retrieve");
        userConsentFeature = new d_2(3L, "user_consent");
        features = new d_2[]{autofillFeature, browserFeature, retrieveFeature, userConsentFeature};
    }
}
