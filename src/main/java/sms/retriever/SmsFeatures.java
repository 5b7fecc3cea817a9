/*
 * Declares the Play services features that SMS retriever calls may need, each as a name with a
 * minimum version; features lists all four, and userConsentFeature exposes the consent feature on
 * its own.
 */
package sms.retriever;

import com.google.android.gms.common.Feature;

public abstract class SmsFeatures {
    public static final Feature userConsentFeature;
    public static final Feature[] features;

    static {
        Feature autofillFeature = new Feature("sms_code_autofill", 2L);
        Feature browserFeature = new Feature("sms_code_browser", 2L);
        Feature retrieveFeature = new Feature("sms_retrieve", 1L);
        userConsentFeature = new Feature("user_consent", 3L);
        features = new Feature[]{autofillFeature, browserFeature, retrieveFeature, userConsentFeature};
    }
}
