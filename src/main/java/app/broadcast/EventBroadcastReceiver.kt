/*
 * Dispatches broadcasts to one of four behaviours chosen by `kind`, with `owner` holding the
 * object that behaviour acts on. Kind 0 waits for a connectivity change and, once its owner
 * reports a connection, enqueues a sync with zero delay, then unregisters itself and drops the
 * owner so it acts only once. Kind 1 handles measurement trigger broadcasts, kind 2 runs a
 * MeasurementTask, and any other kind passes an SMS retriever consent intent to a launcher. The
 * secondary constructors set kind and owner together; kinds 0 and other values need owner assigned
 * after construction, and registerConnectivityReceiver needs a ConnectivityOwner there.
 */
package app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import app.crashlytics.internal.AppMeasurement
import app.crashlytics.internal.ExperimentFlags
import app.result.ResultLauncher
import app.sync.MeasurementTask
import app.sync.SmsListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import util.mapping.ActionRunnable

class EventBroadcastReceiver(
    @JvmField val kind: Int,
) : BroadcastReceiver() {
    /**
     * Nullable and mutable so kind 0 can clear it after handling one broadcast, and so kinds
     * without a matching constructor can be given their owner later.
     */
    @JvmField
    var owner: Any? = null

    constructor(value: AppMeasurement) : this(kind = 1) {
        owner = value
    }

    constructor(value: MeasurementTask) : this(kind = 2) {
        owner = value
    }

    /**
     * Registers on the owner's app context, the same context onReceive unregisters from; the cast
     * throws if owner is null or not a ConnectivityOwner.
     */
    fun registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG) || Build.VERSION.SDK_INT == Build.VERSION_CODES.M && Log.isLoggable(
                "FirebaseMessaging",
                Log.DEBUG
            )
        ) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        val connectivityOwner = owner as ConnectivityOwner
        connectivityOwner.messaging.appContext.registerReceiver(
            this,
            filter
        )
    }

    override fun onReceive(context: Context, intent: Intent?) {
        when (kind) {
            // ConnectivityOwner
            0 -> {
                // Nullable cast, because owner is cleared after the first handled broadcast; a
                // late broadcast then returns here instead of syncing again.
                val connectivityOwner = owner as ConnectivityOwner?
                if (connectivityOwner == null || !connectivityOwner.isConnected) {
                    return
                }
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG) || Build.VERSION.SDK_INT == Build.VERSION_CODES.M && Log.isLoggable(
                        "FirebaseMessaging",
                        Log.DEBUG
                    )
                ) {
                    Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                }
                // A delay of 0 seconds asks the owner to start the background sync right away.
                ConnectivityOwner.enqueueTaskWithDelaySeconds(
                    connectivityOwner,
                    0L
                )
                // Unregistering and then nulling owner makes this receiver single-use: one
                // connected broadcast triggers one sync.
                connectivityOwner.messaging.appContext.unregisterReceiver(this)
                owner = null
            }
            // AppMeasurement
            1 -> {
                val appMeasurement = owner as AppMeasurement
                // A null intent or a null action is logged as a warning and otherwise ignored.
                if (intent == null) {
                    val logger = appMeasurement.logger
                    AppMeasurement.checkInitialized(logger)
                    logger.warning.log("App receiver called with null intent")
                    return
                }
                val action = intent.action
                if (action == null) {
                    val logger = appMeasurement.logger
                    AppMeasurement.checkInitialized(logger)
                    logger.warning.log("App receiver called with null action")
                    return
                }
                // Only the triggers-available action does work, and only when the trigger
                // notification flag is enabled in config; with the flag off it returns without
                // logging.
                if (action == "com.google.android.gms.measurement.TRIGGERS_AVAILABLE") {
                    ExperimentFlags.isClientTriggerNotificationsEnabled()
                    if (appMeasurement.config.isEnabled(
                            null,
                            ExperimentFlags.TRIGGER_NOTIFICATIONS
                        )
                    ) {
                        val logger = appMeasurement.logger
                        AppMeasurement.checkInitialized(logger)
                        logger.verbose.log("App receiver notified triggers are available")
                        val scheduler = appMeasurement.scheduler
                        AppMeasurement.checkInitialized(scheduler)
                        // The runnable is given appMeasurement as its target and posted to the
                        // scheduler, so the work runs there rather than inside onReceive.
                        val task = ActionRunnable(16)
                        task.target = appMeasurement
                        scheduler.post(task)
                    }
                    return
                }
                // Any other action reaches this point and is only logged.
                val logger = appMeasurement.logger
                AppMeasurement.checkInitialized(logger)
                logger.warning.log("App receiver called with unknown action")
            }
            // MeasurementTask
            2 -> {
                // The intent is not inspected; every broadcast delivered to this kind runs the
                // task.
                val measurementTask = owner as MeasurementTask
                measurementTask.run()
            }
            // SmsListener
            else -> {
                // Broadcasts other than the SMS retrieved action are ignored.
                if (intent != null && intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
                    val extras = intent.extras
                    val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                    // Only a success status continues; any other status code is dropped without
                    // action.
                    if (status.statusCode == CommonStatusCodes.SUCCESS) {
                        // From API 33 the typed getParcelable overload is used; older versions use
                        // the deprecated untyped one.
                        val messageIntent: Intent? =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                extras!!.getParcelable(
                                    SmsRetriever.EXTRA_CONSENT_INTENT,
                                    Intent::class.java
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                extras!!.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                            }

                        // A missing listener raises the same exception type an uninitialized
                        // lateinit property would.
                        val smsListener = owner as SmsListener?
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property smsBroadcastReceiverListener has not been initialized"
                            )
                        // The consent intent is passed to the listener's launcher only when it is
                        // present.
                        if (messageIntent != null) {
                            (smsListener.launcher as ResultLauncher).launch(messageIntent)
                        }
                    }
                }
            }
        }
    }
}
