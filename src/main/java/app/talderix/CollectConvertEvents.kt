/*
 * Suspending extension that simply forwards to the fragment's observeConvertEvents.
 */
package app.talderix

import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment

suspend fun TaldeRixFragment.collectConvertEvents() {
    observeConvertEvents()
}
