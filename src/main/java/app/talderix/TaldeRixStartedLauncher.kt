/*
 * Runs the loading, result and events collectors concurrently in child coroutines while the
 * fragment's view is at least STARTED.
 */
package app.talderix

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment
import kotlinx.coroutines.launch

suspend fun TaldeRixFragment.launchStartedFragment() {
    // The collectors are cancelled on STOP and relaunched on the next START.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { collectConvertLoading() }
        launch { collectConvertResult() }
        launch { collectConvertEvents() }
    }
}
