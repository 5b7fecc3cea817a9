package app.splash

import app.ui.CouponsEventHandler
import com.dalvobex.multiflex.ui.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The start screen's block while it is started: each settings state goes to
 * SplashActivity.handleState (CouponsEventHandler 4).
 */
class SplashStateCoroutine(private val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.state.collect(CouponsEventHandler(4, activity))
    }
}
