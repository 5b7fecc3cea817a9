package app.crashlytics.internal

import actors.MessageActor
import analytics.AnalyticsListener
import android.app.Service
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import binding.RootViewHolder
import checks.NullChecks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import components.ComponentCallback
import coroutines.ScopeBuilders
import crashlytics.BreadcrumbHandler
import crashlytics.BreadcrumbWriteTask
import crashlytics.CommonUtils
import crashlytics.CrashSendCallback
import crashlytics.ReportController
import errors.UnexpectedStateException
import events.EventSource
import flow.AtomicStateHolder
import flow.StateHolders
import flowsupport.NullMarker
import holders.ItemHolder
import instances.ObjectFactory
import instances.UnsafeCreation
import json.JsonEncoderConfig
import json.JsonValueWriter
import listutil.CollectionHelpers
import menu.MenuCallback
import menu.MenuModel
import menuhost.MenuItemHandler
import settings.Settings
import settings.SettingsTransform
import settingsjson.DefaultSettingsTransform
import settingsjson.SettingsV3Transform
import sheet.SheetDialog
import sheet.SheetInsetsCallback
import state.DataHolderState
import state.DataState
import state.FinalState
import state.ReadFailedState
import state.StatePayload
import state.UninitializedState
import storage.FileStore
import store.GuardedBlock
import store.InitGuard
import store.MessageCompletion
import store.OwnerAbortException
import store.StoreImpl
import store.StoreMessage
import store.UpdateMessage
import tasks.PendingTask
import tasks.TaskContinuation
import tasks.TaskSuccessHandler
import taskutil.TaskUtils
import textinput.EditTextHelper
import typeerrors.InvalidTypeException
import viewcompat.InsetsListener
import viewcompat.WindowInsetsData
import widget.MenuItemClickListener
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

/** Callback adapter whose behaviour is selected by [tag]; [wrapped] holds the tag-specific target. */
class TaggedWrapper(@JvmField val tag: Int, @JvmField var wrapped: Any?) :
    AnalyticsListener, EventSource, TaskContinuation, TaskSuccessHandler, ObjectFactory, InsetsListener,
    MenuCallback, MenuItemClickListener, ComponentCallback, RootViewHolder {
    /**
     * The guard is given this wrapper, which is constructed with tag 29.
     */
    constructor(flag: Boolean) : this(29, null) {
        wrapped = InitGuard(this, flag)
    }

    /**
     * The tag is the count itself. Only 6, 7 and 9 get dedicated targets: count 7 nests a wrapper
     * with tag 9 that holds a PendingTask. Other counts start from an uninitialized state holder.
     */
    constructor(count: Int) : this(
        count, when (count) {
            6 -> AtomicBoolean(false)
            7 -> TaggedWrapper(9)
            9 -> PendingTask()
            else -> StateHolders.create(UninitializedState.INSTANCE)
        }
    )

    constructor(count: Int, flag: Boolean) : this(count, null)

    constructor(exceptions: List<*>) : this(8, exceptions)

    constructor(context: Service) : this(0, null) {
        NullChecks.checkNotNull(context)
        // Keeps the application context rather than the service itself.
        val applicationContext = context.applicationContext
        NullChecks.checkNotNull(applicationContext)
        wrapped = applicationContext
    }

    /**
     * This is the file readCachedSettings reads.
     */
    constructor(parent: FileStore) : this(15, File(parent.filesDir as File, "com.crashlytics.settings.json"))

    constructor(parent: ItemHolder) : this(4, CollectionHelpers.toList(parent.items))

    constructor(text: EditText) : this(14, EditTextHelper(text))

    constructor(crashHandler: CrashSendCallback, name: String) : this(5, crashHandler)

    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler) {
        wrapped = handler
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(
                TAG, "Registered Firebase Analytics event receiver for breadcrumbs", null,
            )
        }
    }

    override val view: View
        get() = when (tag) {
            // Tag 25 expects a LinearLayout, and every other tag a ConstraintLayout. Any other
            // target throws ClassCastException.
            25 -> wrapped as LinearLayout
            else -> wrapped as ConstraintLayout
        }

    override fun logBreadcrumbEvent(name: String, parameters: Bundle) {
        // With no registered handler, events are dropped without logging.
        val handler = wrapped as BreadcrumbHandler?
        if (handler != null) {
            try {
                val event = buildEventJson(name, parameters)
                // Gives e.g. "$A$:{"name":"x","parameters":{}}".
                val breadcrumbsMessage = BREADCRUMB_PREFIX + event
                val sessionContext = handler.sessionContext
                // The time is relative to the session start. With start 1000 and now 1500, the
                // breadcrumb is stamped 500.
                val timestamp = System.currentTimeMillis() - sessionContext.startTime
                sessionContext.workers.logWorker.submit(
                    BreadcrumbWriteTask(
                        sessionContext, timestamp, breadcrumbsMessage, 0,
                    ),
                )
            } catch (e: JSONException) {
                // An event that cannot be serialized is skipped. Logging continues for later
                // events.
                Log.w(
                    TAG, "Unable to serialize Firebase Analytics event to breadcrumb.", null,
                )
            }
        }
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val listener = (wrapped as ActionMenuView).mOnMenuItemClickListener
        if (listener != null) {
            // The click listener must itself be a wrapper around a Toolbar.
            val toolbar = (listener as TaggedWrapper).wrapped as Toolbar
            // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or removed
            // during dispatch do not disturb the loop.
            val providers = (toolbar.mMenuHostHelper.mMenuProviders as CopyOnWriteArrayList<*>).iterator()
            while (providers.hasNext()) {
                // The first provider that handles the item stops the search. If none handle it, or
                // there is no listener, the result is false.
                if ((providers.next() as MenuItemHandler).target.onItemSelected()) {
                    return true
                }
            }
            return false
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun toTask(task: PendingTask): Any {
        val tasks: MutableList<Any?> = ArrayList()
        // Copies into a new list, so the task result does not change if the wrapped list changes
        // later.
        tasks.addAll(wrapped as List<Any?>)
        return TaskUtils.forResult(tasks)
    }

    fun enqueue(item: StoreMessage) {
        val storedQueue = (wrapped as StoreImpl).messageQueue
        // Messages that are not updates are offered with a null callback.
        val callback = (item as? UpdateMessage)
        val job = MessageCompletion(item)
        (storedQueue.target as MessageActor).offer(callback, job)
    }

    fun toJsonString(any: Any?): String {
        val stringWriter = StringWriter()
        try {
            val serializer = wrapped as JsonEncoderConfig
            val jsonWriter = JsonValueWriter(
                stringWriter,
                serializer.objectEncoders,
                serializer.valueEncoders,
                serializer.fallbackEncoder,
                serializer.ignoreNullValues,
            )
            jsonWriter.add(any)
            jsonWriter.finish()
            jsonWriter.writer.flush()
        } catch (e: IOException) {
            // whatever was written before the failure is returned
        }
        return stringWriter.toString()
    }

    fun getState(): DataState {
        return (this.wrapped as AtomicStateHolder).value as DataState
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): Settings {
        // A missing or non-integer version throws JSONException to the caller.
        val settingsVersion = json.getInt("settings_version")
        val settingsSpi: SettingsTransform
        when (settingsVersion) {
            // Only version 3 has a dedicated transform. Every other version falls back to default
            // values.
            3 -> settingsSpi = SettingsV3Transform()
            else -> {
                Log.e(
                    TAG,
                    "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.",
                    null,
                )
                settingsSpi = DefaultSettingsTransform()
            }
        }
        return settingsSpi.buildFromJson(wrapped as SettingsContext, json)
    }

    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Checking for cached settings...", null)
        }
        var json: JSONObject? = null
        var stream: FileInputStream? = null
        // Every failure, whether an unreadable file or invalid JSON, is logged and yields null
        // instead of throwing.
        try {
            val settingsFile = wrapped as File
            if (settingsFile.exists()) {
                stream = FileInputStream(settingsFile)
                json = JSONObject(CommonUtils.streamToString(stream))
            } else if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "Settings file does not exist.", null)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to fetch cached settings", e)
        } finally {
            CommonUtils.closeOrLog(stream, "Error while closing settings cache file.")
        }
        return json
    }

    fun updateState(newState: DataState) {
        var holder: AtomicStateHolder
        var current: Any?
        var next: Any?
        do {
            holder = wrapped as AtomicStateHolder
            current = holder.value
            val currentState = current as DataState?
            next = when (currentState) {
                is ReadFailedState, UninitializedState.INSTANCE -> newState
                is DataHolderState -> if (newState.version > currentState.version) newState else currentState
                is FinalState -> currentState
                else -> throw UnexpectedStateException()
            }
            // the raw compare-and-set stores null as a marker value
            val nullMarker = NullMarker.NULL
            // The compare is against the stored form, so a null read must be turned into the
            // marker too, or the compare-and-set could never match.
            if (current == null) current = nullMarker
            if (next == null) next = nullMarker
        } while (!holder.compareAndSetRaw(current, next))
    }

    override fun sendReportsOnCrash(data: Any?): PendingTask {
        val settingsTask: PendingTask
        // Null settings give an already completed task with a null result, and no reports are
        // sent.
        if (data as Settings? == null) {
            Log.w(
                TAG, "Received null app settings, cannot send reports at crash time.", null,
            )
            settingsTask = TaskUtils.forResult(null)
        } else {
            val crashHandler = wrapped as CrashSendCallback
            val pendingReportsTask: PendingTask = ReportController.pendingReportsTask(crashHandler.controller)
            val controller = crashHandler.controller
            val triggerTasks = listOf(
                pendingReportsTask,
                controller.reportManager.sendReports(controller.worker.executor, null),
            )
            // Completes only after both the pending-reports task and the send task finish.
            settingsTask = TaskUtils.whenAll(triggerTasks)
        }
        return settingsTask
    }

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(): Any? {
        when (tag) {
            10 -> {
                val cls = wrapped as Class<*>
                try {
                    return UnsafeCreation.allocator.newInstance(cls)
                } catch (e: Exception) {
                    // The original failure is kept as the cause.
                    throw RuntimeException(
                        "Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e,
                    )
                }
            }

            else -> {
                val type = this.wrapped as Type
                // The type must be parameterized with a concrete class. EnumSet<Color> yields an
                // empty set of Color, while a raw EnumSet or a wildcard argument throws.
                if (type !is ParameterizedType) {
                    throw InvalidTypeException("Invalid EnumSet type: " + type.toString())
                }
                val elementType = type.actualTypeArguments[0]
                if (elementType !is Class<*>) {
                    throw InvalidTypeException("Invalid EnumSet type: " + type.toString())
                }
                return EnumSet.noneOf(elementType as Class<Nothing>)
            }
        }
    }

    override fun onMenuModeChanged(menu: MenuModel) {
        (wrapped as ActionMenuView).mMenuBuilderCallback?.onMenuModeChanged(menu)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsData): WindowInsetsData {
        val sheetBehavior = wrapped as SheetDialog
        val previousInsetsListener = sheetBehavior.insetsCallback
        if (previousInsetsListener != null) {
            // The old callback is removed first, so at most one inset callback stays registered
            // after each inset change.
            sheetBehavior.behavior.callbacks.remove(previousInsetsListener)
        }
        val paddingBottomSystemWindowInsets = SheetInsetsCallback(
            sheetBehavior.sheetView, insets,
        )
        sheetBehavior.insetsCallback = paddingBottomSystemWindowInsets
        paddingBottomSystemWindowInsets.setWindow(sheetBehavior.window)
        val bsb: BottomSheetBehavior<*> = sheetBehavior.behavior
        val currentInsetsListener = sheetBehavior.insetsCallback
        val callbacks = bsb.callbacks

        // This avoids adding the same callback twice.
        if (!callbacks.contains(currentInsetsListener)) {
            callbacks.add(currentInsetsListener)
        }
        // The insets are returned unchanged, so they still reach other views.
        return insets
    }

    suspend fun runSuspend(state: Int, prevState: StatePayload) {
        try {
            ScopeBuilders.withScope(GuardedBlock(this, state, prevState, null))
        } catch (ex: OwnerAbortException) {
            // only aborts raised for this instance are swallowed
            if (ex.owner !== this) {
                throw ex
            }
        }
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private const val BREADCRUMB_PREFIX = "\$A\$:"

        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(name: String, parameters: Bundle): String {
            val event = JSONObject()
            val eventParameters = JSONObject()
            // Every bundle key is copied, so an empty bundle yields "parameters":{}. A value
            // JSONObject rejects, such as NaN, throws JSONException to the caller.
            for (key in parameters.keySet()) {
                eventParameters.put(key, parameters.get(key))
            }
            event.put("name", name)
            event.put("parameters", eventParameters)
            return event.toString()
        }
    }
}
