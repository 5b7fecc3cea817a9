package app.measurement

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

/**
 * Keeps the URI and input event until they are registered as a source with the owner.
 */
class UriEventContinuation(val owner: MeasurementManager, val uri: Uri, val inputEvent: InputEvent) {

    suspend fun invoke() { owner.registerSource(uri, inputEvent) }
}
