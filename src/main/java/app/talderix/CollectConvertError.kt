/*
 * Suspending extension that simply forwards to the fragment's observeConvertError.
 */
package app.talderix

import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment

suspend fun TaldeRixFragment.collectConvertError() {
    observeConvertError()
}
