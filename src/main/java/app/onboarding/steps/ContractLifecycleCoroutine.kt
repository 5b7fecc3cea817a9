/*
 * Runs initContract and startContract side by side while the fragment's view lifecycle is started.
 */
package app.onboarding.steps

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dalvobex.multiflex.ui.onboarding.contract.ContractFragment
import kotlinx.coroutines.launch

suspend fun ContractFragment.lifecycleCollect() {
    val owner = viewLifecycleOwner
    val lifecycle = owner.lifecycle
    // Launches both again each time the view reaches STARTED and cancels them when it drops below.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { initContract() }
        launch { startContract() }
    }
}
