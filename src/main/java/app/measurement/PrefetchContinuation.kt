package app.measurement

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

/**
 * Keeps the owner so invoke can query its measurement API status later.
 */
class PrefetchContinuation(val owner: MeasurementManager) {

    suspend fun invoke(): Any? { return owner.getMeasurementApiStatus() }
}
