/*
 * Suspending extension that simply forwards to the fragment's observeConvertLoading.
 */
package app.talderix

import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment

suspend fun TaldeRixFragment.collectConvertLoading() {
    observeConvertLoading()
}
