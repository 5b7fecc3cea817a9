/*
 * While the view is at least STARTED, this loads the gifts and handles load states side by side,
 * cancelling both on stop and launching them again on the next start.
 */
package app.gifts.converted

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dalvobex.multiflex.ui.dashboard.gifts.converted.ConvertedGiftsFragment
import kotlinx.coroutines.launch

suspend fun ConvertedGiftsFragment.collectLifecycleGifts(){
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED){
        launch { loadConvertedGifts() }
        launch { collectAdapterFlow() }
    }
}
