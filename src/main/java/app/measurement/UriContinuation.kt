package app.measurement

import android.net.Uri
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

/**
 * Keeps the URI until it is registered as a trigger with the owner.
 */
class UriContinuation(val owner: MeasurementManager, val uri: Uri) {

    suspend fun invoke() { owner.registerTrigger(uri) }
}
