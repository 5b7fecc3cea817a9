package sms.retriever;

import android.content.Context;

import app.task.ApiSettings;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class SmsRetrieverClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    /**
     * Adds nothing to its base; the settings give the superclass its looper and exception mapper.
     */
    public SmsRetrieverClient(Context context, Api<Api.ApiOptions.NoOptions> api, Api.ApiOptions.NoOptions options, ApiSettings settings) {
        super(context, api, options, settings.looper, settings.exceptionMapper);
    }
}
