/*
 * Suspending extension that simply forwards to the fragment's observeConvertResult.
 */
package app.talderix

import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment

suspend fun TaldeRixFragment.collectConvertResult() {
    observeConvertResult()
}
