package app.crashlytics.internal

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.OutcomeReceiver
import android.util.Log
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The part of Analytics that reacts to trigger notifications (EventBroadcastReceiver kind 1): its
 * [logger], its flag [config], and the worker thread ([scheduler]) the receiver posts the work to.
 * [registerTriggers] hands the trigger URIs [triggerUris] gives to the platform's attribution
 * reporting (AdServices' MeasurementManager), which Analytics' own trigger store is not open for.
 */
class AppMeasurement(
    @JvmField val context: Context,
    private val triggerUris: () -> List<Uri>,
) {
    @JvmField
    val logger = Logger()

    @JvmField
    val config = Config(context)

    @JvmField
    val scheduler = Scheduler()

    /**
     * Registers every trigger URI with the platform when its measurement API is enabled for the
     * app; the registration itself runs on a thread of its own, off the worker.
     */
    fun registerTriggers() {
        val measurementManager =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.getSystemService(MeasurementManager::class.java)
            } else {
                null
            }
        if (measurementManager == null) {
            logger.warning.log("registerTrigger called but app not eligible")
            return
        }
        measurementManager.getMeasurementApiStatus(
            scheduler,
            object : OutcomeReceiver<Int, Exception> {
                override fun onResult(status: Int) {
                    if (status != MeasurementManager.MEASUREMENT_API_STATE_ENABLED) {
                        logger.warning.log("registerTrigger called but app not eligible")
                        return
                    }
                    Thread { register(measurementManager) }.start()
                }

                override fun onError(error: Exception) {
                    logger.warning.log("registerTrigger called but app not eligible")
                }
            },
        )
    }

    private fun register(measurementManager: MeasurementManager) {
        val uris = triggerUris()
        logger.verbose.log("Registering trigger URIs: " + uris.size)
        for (uri in uris) {
            measurementManager.registerTrigger(
                uri,
                scheduler,
                object : OutcomeReceiver<Any, Exception> {
                    override fun onResult(result: Any) {
                        logger.verbose.log("Trigger URI registered: $uri")
                    }

                    override fun onError(error: Exception) {
                        logger.warning.log("Failed to register trigger URI $uri: $error")
                    }
                },
            )
        }
    }

    /** Analytics' log (tag "FA"): each level writes only when that tag is loggable at it. */
    class Logger {
        @JvmField
        val verbose = Level(Log.VERBOSE)

        @JvmField
        val warning = Level(Log.WARN)
    }

    class Level(private val priority: Int) {
        fun log(message: String) {
            if (Log.isLoggable(TAG, priority)) {
                Log.println(priority, TAG, message)
            }
        }
    }

    /**
     * The flag values: a flag holds its default unless the app's manifest sets a meta-data boolean
     * under the flag's key. Flags are app-wide, so every [appId] reads the same value.
     */
    class Config(private val context: Context) {
        fun isEnabled(appId: String?, flag: ExperimentFlags): Boolean {
            val metaData = try {
                context.packageManager
                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            return metaData?.getBoolean(flag.key, flag.defaultValue) ?: flag.defaultValue
        }
    }

    /** Analytics' worker: one thread that runs posted work in order. */
    class Scheduler : Executor {
        private val worker = Executors.newSingleThreadExecutor { task ->
            Thread(task, "Measurement Worker").apply { isDaemon = true }
        }

        fun post(task: Runnable) {
            worker.execute(task)
        }

        override fun execute(command: Runnable) = post(command)
    }

    companion object {
        private const val TAG = "FA"

        /** Throws when a component was not created. */
        @JvmStatic
        fun checkInitialized(component: Any?) {
            if (component == null) {
                throw IllegalStateException("Component not created")
            }
        }
    }
}
