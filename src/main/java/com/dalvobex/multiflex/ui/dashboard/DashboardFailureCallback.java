package com.dalvobex.multiflex.ui.dashboard;

import app.callback.ResourceCallback;

import resource.Resource;

import ui.base.BaseActivity;

/**
 * A failed call of the dashboard's view model that BaseActivity does not handle itself: an error
 * alert, as the screens show theirs (BaseScreenFragment.showFailureAlert).
 */
public final class DashboardFailureCallback extends ResourceCallback {
    public final BaseActivity activity;

    public DashboardFailureCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Resource.Failure failure) {
        BaseActivity.showFailureAlert(this.activity, failure, null, null, false, null, null, 124);
    }
}
