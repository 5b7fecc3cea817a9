package app.crashlytics.internal

import android.app.Service
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuHostHelper
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.viewbinding.ViewBinding
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.crashlytics.internal.persistence.FileStore
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.crashlytics.internal.settings.SettingsJsonParser
import com.google.firebase.encoders.DataEncoder
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONException
import org.json.JSONObject
import androidx.core.view.WindowInsetsCompat
import androidx.appcompat.view.menu.MenuBuilder
import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import kotlin.jvm.internal.Intrinsics

/** A task of any result type: the settings and send tasks differ in theirs. */
private typealias PendingTask = Task<out Any?>

/** Callback adapter whose behaviour is selected by [tag]; [wrapped] holds the tag-specific target. */
class TaggedWrapper(@JvmField val tag: Int, @JvmField var value: Any?) :
    AnalyticsEventReceiver, BreadcrumbSource, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>,
    ObjectConstructor<Any?>, OnApplyWindowInsetsListener,
    MenuBuilder.Callback, ActionMenuView.OnMenuItemClickListener, ViewBinding {

    /** The target, kept in [value]. */
    var wrapped: Any?
        get() = value
        set(target) {
            value = target
        }

    /** The sheet callback currently registered by [onApplyWindowInsets], if any. */
    private var insetsCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Tag 29 holds a one-shot guard flag, set to [flag] at construction.
     */
    constructor(flag: Boolean) : this(29, null) {
        wrapped = AtomicBoolean(flag)
    }

    /**
     * The tag is the count itself. Only 6, 7 and 9 get dedicated targets: count 7 nests a wrapper
     * with tag 9 that holds a PendingTask. Other counts start from an uninitialized state holder.
     */
    constructor(count: Int) : this(
        count, when (count) {
            6 -> AtomicBoolean(false)
            7 -> TaggedWrapper(9)
            9 -> TaskCompletionSource<Any?>().task
            else -> MutableStateFlow<Any?>(UninitializedState)
        }
    )

    constructor(count: Int, flag: Boolean) : this(count, null)

    constructor(exceptions: List<*>) : this(8, exceptions)

    constructor(context: Service) : this(0, null) {
        Intrinsics.checkNotNull(context)
        // Keeps the application context rather than the service itself.
        val applicationContext = context.applicationContext
        Intrinsics.checkNotNull(applicationContext)
        wrapped = applicationContext
    }

    /**
     * This is the file readCachedSettings reads.
     */
    constructor(parent: FileStore) : this(15, parent.getCommonFile("com.crashlytics.settings.json"))

    constructor(parent: Iterable<*>) : this(4, parent.toList())

    constructor(text: EditText) : this(14, EmojiEditTextHelper(text))

    constructor(reportingCoordinator: SessionReportingCoordinator, name: String) : this(5, reportingCoordinator)

    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
        wrapped = handler
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(
                TAG, "Registered Firebase Analytics event receiver for breadcrumbs", null,
            )
        }
    }

    override fun getRoot(): View = view

    val view: View
        get() = when (tag) {
            // Tag 25 expects a LinearLayout, and every other tag a ConstraintLayout. Any other
            // target throws ClassCastException.
            25 -> wrapped as LinearLayout
            else -> wrapped as ConstraintLayout
        }

    override fun onEvent(name: String, parameters: Bundle) {
        // With no registered handler, events are dropped without logging.
        val handler = wrapped as BreadcrumbHandler?
        if (handler != null) {
            try {
                val event = buildEventJson(name, parameters)
                // Gives e.g. "$A$:{"name":"x","parameters":{}}".
                val breadcrumbsMessage = BREADCRUMB_PREFIX + event
                // The handler writes it to the session log.
                // The time is relative to the session start. With start 1000 and now 1500, the
                // breadcrumb is stamped 500.
                handler.handleBreadcrumb(breadcrumbsMessage)
            } catch (e: JSONException) {
                // An event that cannot be serialized is skipped. Logging continues for later
                // events.
                Log.w(
                    TAG, "Unable to serialize Firebase Analytics event to breadcrumb.", null,
                )
            }
        }
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // ActionMenuView keeps its click listener to itself, so it is read by name.
        val listener = readField(ActionMenuView::class.java, wrapped as ActionMenuView, "mOnMenuItemClickListener")
            as ActionMenuView.OnMenuItemClickListener?
        // The first provider that handles the item stops the search. If none handle it, or
        // there is no listener, the result is false.
        if (listener != null) {
            return listener.onMenuItemClick(item)
        }
        return false
    }

    /** The Toolbar's menu-view listener: the Toolbar's menu providers get the item first. */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val toolbar = wrapped as Toolbar
        // The helper walks its providers in order.
        // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or removed
        // during dispatch do not disturb the loop.
        val menuHostHelper = readField(Toolbar::class.java, toolbar, "mMenuHostHelper") as MenuHostHelper
        return menuHostHelper.onMenuItemSelected(item)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any {
        val tasks: MutableList<Any?> = ArrayList()
        // Copies into a new list, so the task result does not change if the wrapped list changes
        // later.
        tasks.addAll(wrapped as List<Any?>)
        return Tasks.forResult(tasks)
    }

    @Suppress("UNCHECKED_CAST")
    fun enqueue(item: Any?) {
        // The store's message queue takes the message in order; a closed queue drops it.
        (wrapped as SendChannel<Any?>).trySend(item)
    }

    fun toJsonString(any: Any?): String {
        val stringWriter = StringWriter()
        try {
            // The encoder brings its object, value and fallback encoders and its null-value
            // setting, and finishes and flushes the writer.
            val serializer = wrapped as DataEncoder
            // A null value is written as the JSON literal null.
            if (any == null) stringWriter.write("null") else serializer.encode(any, stringWriter)
        } catch (e: IOException) {
            // whatever was written before the failure is returned
        }
        return stringWriter.toString()
    }

    fun getState(): DataState {
        return (this.wrapped as MutableStateFlow<*>).value as DataState
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): Settings {
        // The parser reads settings_version.
        // A missing or non-integer version throws JSONException to the caller.
        // Only version 3 has a dedicated transform. Every other version falls back to default
        // values.
        // The fallback is logged. The parser's constructor is package-private, so it is reached
        // by name.
        val constructor = SettingsJsonParser::class.java.getDeclaredConstructor(CurrentTimeProvider::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(wrapped as CurrentTimeProvider).parseSettingsJson(json)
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
        var holder: MutableStateFlow<Any?>
        var current: Any?
        var next: Any?
        do {
            @Suppress("UNCHECKED_CAST")
            holder = wrapped as MutableStateFlow<Any?>
            current = holder.value
            val currentState = current as DataState?
            next = when (currentState) {
                is ReadFailedState, UninitializedState -> newState
                is DataHolderState -> if (newState.version > currentState.version) newState else currentState
                is FinalState -> currentState
                else -> throw IllegalStateException("Unexpected state: $currentState")
            }
        } while (!holder.compareAndSet(current, next))
    }

    override fun then(data: Any?): Task<Any?> {
        val settingsTask: PendingTask
        // Null settings give an already completed task with a null result, and no reports are
        // sent.
        if (data as Settings? == null) {
            Log.w(
                TAG, "Received null app settings, cannot send reports at crash time.", null,
            )
            settingsTask = Tasks.forResult(null)
        } else {
            val reportingCoordinator = wrapped as SessionReportingCoordinator
            val triggerTasks = listOf(
                reportingCoordinator.sendReports(Dispatchers.IO.asExecutor(), null),
            )
            // Completes only after the send task finishes.
            settingsTask = Tasks.whenAll(triggerTasks)
        }
        @Suppress("UNCHECKED_CAST")
        return settingsTask as Task<Any?>
    }

    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any? {
        when (tag) {
            10 -> {
                val cls = wrapped as Class<*>
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(cls)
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
                    throw JsonIOException("Invalid EnumSet type: " + type.toString())
                }
                val elementType = type.actualTypeArguments[0]
                if (elementType !is Class<*>) {
                    throw JsonIOException("Invalid EnumSet type: " + type.toString())
                }
                return EnumSet.noneOf(elementType as Class<Nothing>)
            }
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        (readField(ActionMenuView::class.java, wrapped as ActionMenuView, "mMenuBuilderCallback") as MenuBuilder.Callback?)
            ?.onMenuModeChange(menu)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val sheetDialog = wrapped as BottomSheetDialog
        val previousInsetsListener = insetsCallback
        if (previousInsetsListener != null) {
            // The old callback is removed first, so at most one inset callback stays registered
            // after each inset change.
            sheetDialog.behavior.removeBottomSheetCallback(previousInsetsListener)
        }
        val sheetCallback = SheetInsetsCallback(
            sheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!, insets,
        )
        insetsCallback = sheetCallback
        val bsb: BottomSheetBehavior<*> = sheetDialog.behavior
        val currentInsetsListener = insetsCallback!!

        // The behavior skips a callback it already holds.
        // This avoids adding the same callback twice.
        bsb.addBottomSheetCallback(currentInsetsListener)
        // The insets are returned unchanged, so they still reach other views.
        return insets
    }

    suspend fun runSuspend(state: Int, prevState: Any?, block: suspend CoroutineScope.(Int, Any?) -> Unit) {
        try {
            coroutineScope { block(state, prevState) }
        } catch (ex: OwnerAbortException) {
            // only aborts raised for this instance are swallowed
            if (ex.owner !== this) {
                throw ex
            }
        }
    }

    /** Pads the sheet below the status bar while its top lies under it. */
    private class SheetInsetsCallback(sheet: View, private val insets: WindowInsetsCompat) :
        BottomSheetBehavior.BottomSheetCallback() {
        private val originalPaddingTop = sheet.paddingTop

        override fun onStateChanged(bottomSheet: View, newState: Int) = setPaddingForPosition(bottomSheet)

        override fun onSlide(bottomSheet: View, slideOffset: Float) = setPaddingForPosition(bottomSheet)

        private fun setPaddingForPosition(bottomSheet: View) {
            val insetTop = insets.systemWindowInsetTop
            if (bottomSheet.top < insetTop) {
                bottomSheet.setPadding(bottomSheet.paddingLeft, insetTop - bottomSheet.top, bottomSheet.paddingRight, bottomSheet.paddingBottom)
            } else if (bottomSheet.top != 0) {
                bottomSheet.setPadding(bottomSheet.paddingLeft, originalPaddingTop, bottomSheet.paddingRight, bottomSheet.paddingBottom)
            }
        }
    }

    /** Thrown by a block run in [runSuspend] to stop it; only the owner's own abort is swallowed. */
    class OwnerAbortException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")

    /** The states a store's state holder passes through; [version] orders the data states. */
    sealed class DataState(@JvmField val version: Int)

    object UninitializedState : DataState(-1)

    class ReadFailedState(@JvmField val readException: Throwable, version: Int) : DataState(version)

    class DataHolderState(@JvmField val data: Any?, version: Int) : DataState(version)

    class FinalState(@JvmField val finalException: Throwable) : DataState(Int.MAX_VALUE)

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

        // For library fields that are package-private, with no public accessor.
        private fun readField(owner: Class<*>, target: Any, name: String): Any? {
            val field = owner.getDeclaredField(name)
            field.isAccessible = true
            return field.get(target)
        }
    }
}
