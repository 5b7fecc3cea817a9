package app.callback;

import resource.Resource;

/**
 * What a screen does with a result (BaseActivity.handleResource): onSuccess, or onFailure for a
 * failure that the base classes don't handle themselves; onComplete after either.
 */
public abstract class ResourceCallback {

    public void onSuccess(Resource.Success resource) {
    }

    public void onFailure(Resource.Failure failure) {
    }

    public void onComplete() {
    }
}
