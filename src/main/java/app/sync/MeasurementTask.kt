package app.sync

/** Work an EventBroadcastReceiver of kind 2 runs, on the thread delivering each broadcast. */
fun interface MeasurementTask {
    fun run()
}
