package app.splash

import app.callback.ResourceCallback
import app.ui.CallbackAction
import app.ui.ValueProvider
import app.ui.listeners.ClickListener
import app.dialog.ConfirmDialogFragment
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.AppSettings
import com.dalvobex.multiflex.ui.splash.SplashActivity
import resource.Resource
import ui.base.BaseActivity

/**
 * What the start screen does with the settings: a forced update asks to open the store;
 * otherwise the user goes on (ValueProvider 4: the dashboard when a session is stored, else the
 * onboarding). A failed fetch offers a retry.
 */
class SplashAction(private val activity: SplashActivity) : ResourceCallback() {

    override fun onSuccess(resource: Resource.Success<*>) {
        val settings = resource.data as AppSettings? ?: return
        if (settings.isForceUpdateRequired) {
            val store = settings.market?.googlePlayStore
            ConfirmDialogFragment.newInstance(
                activity.getString(R.string.force_update_title),
                activity.getString(R.string.force_update_message),
                activity.getString(R.string.force_update_button),
                null, null, 0, 1, null, null, CallbackAction(activity, store, store), 0
            ).show(activity.supportFragmentManager, null)
        } else {
            ValueProvider(activity, 4).invoke()
        }
    }

    override fun onFailure(failure: Resource.Failure) {
        BaseActivity.showFailureAlert(
            activity, failure, null, null, true, activity.getString(R.string.tap_to_retry), ClickListener(7, activity), 8
        )
    }
}
