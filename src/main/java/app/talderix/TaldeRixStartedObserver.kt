/*
 * Runs the error and state collectors concurrently in child coroutines while the fragment's view
 * is at least STARTED.
 */
package app.talderix

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment
import kotlinx.coroutines.launch

suspend fun TaldeRixFragment.observeStartedFragment() {
    // Both collectors stop on STOP and start again on the next START.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { collectConvertError() }
        launch { collectConvertState() }
    }
}
