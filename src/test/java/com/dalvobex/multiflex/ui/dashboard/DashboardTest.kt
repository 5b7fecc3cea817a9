/*
 * Runs the signed-in dashboard in Robolectric against the StubBackend from StubBackendRule. It
 * taps tabs, profile rows, dialogs and switches, then checks screens, titles, intents,
 * notifications and what the backend stored. dashboard() signs in, clears the record of started
 * activities and builds DashboardActivity from the sign-in's intent. It then waits for
 * CouponsFragment, so every test that uses it starts on the coupons tab. The DashboardActivity
 * extension helpers read the nav host's current fragment, the toolbar title and action, and wait
 * for screens. backendState reads the stub's private fields by reflection. Because the app works
 * asynchronously, each check that follows a tap or a push polls with waitUntil.
 */
package com.dalvobex.multiflex.ui.dashboard

import inspection.InspectorInterceptor
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import app.data.PreferenceKeys
import app.data.PreferencesRepository
import app.di.ApplicationGraph
import app.dialog.ConfirmDialogFragment
import app.dialog.WarningDialogFragment
import com.dalvobex.multiflex.MultiFlexApp
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.common.view.PreferenceItemView
import com.dalvobex.multiflex.data.model.ConfirmOtp
import com.dalvobex.multiflex.data.model.Notification
import com.dalvobex.multiflex.helper.push.MessagingService
import com.dalvobex.multiflex.ui.common.WebViewFragment
import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFragment
import com.dalvobex.multiflex.ui.dashboard.notifications.NotificationsFragment
import com.dalvobex.multiflex.ui.dashboard.notifications.settings.NotificationSettingsFragment
import com.dalvobex.multiflex.ui.dashboard.profile.ProfileFragment
import com.dalvobex.multiflex.ui.dashboard.profile.contactus.ContactUsFragment
import com.dalvobex.multiflex.ui.dashboard.profile.userdetail.ProfileUserDetailFragment
import com.dalvobex.multiflex.ui.splash.SplashActivity
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.StubBackendRule
import testsupport.screen
import testsupport.signIn
import testsupport.startedActivity
import testsupport.waitUntil

/**
 * The dashboard shell, the profile menu and its screens, the dialogs and the notifications, run as a
 * user runs them: signed in against the stand-in backend, by taps on the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @get:Rule
    val stub = StubBackendRule()

    private val app get() = RuntimeEnvironment.getApplication() as MultiFlexApp

    /**
     * The repository is cast to its concrete class so tests can read and overwrite the stored
     * session.
     */
    private val preferences
        get() = (app.generatedComponent() as ApplicationGraph).preferencesProvider.get() as PreferencesRepository

    /**
     * Returns null once the user has signed out; the tests use this to check that sign-out cleared
     * the session.
     */
    private fun session() = runBlocking { preferences.confirmOtpStore.first() } as ConfirmOtp?

    /** Signs in and opens the dashboard that the sign-in leads to. */
    private fun dashboard(): DashboardActivity {
        val intent = signIn(stub)
        // Clearing here keeps the activities started during sign-in out of the later
        // startedActivity checks.
        shadowOf(app).clearNextStartedActivities()
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
        waitUntil { screen(activity, R.id.nav_host_fragment) is CouponsFragment }
        return activity
    }

    private fun DashboardActivity.screen() = screen(this, R.id.nav_host_fragment)

    private fun DashboardActivity.title() = binding.toolbar.getToolbar().title?.toString()

    /**
     * The toolbar's menu item: on the profile tab it opens the notifications, and on the
     * notifications screen it opens their settings.
     */
    private fun DashboardActivity.action() = binding.toolbar.binding.menuItem as AppCompatImageView

    /** Taps the bottom navigation's item [id] and waits for its screen. */
    private fun DashboardActivity.tab(id: Int) {
        // Waits on the nav controller's current destination id, since each bottom navigation
        // item's id is used as its destination id.
        binding.bottomNav.findViewById<View>(id)!!.performClick()
        waitUntil { NavHostFragment.findNavController(screen()!!).currentDestination?.id == id }
    }

    private fun DashboardActivity.profile(): ProfileFragment {
        tab(R.id.profileFragment)
        return screen() as ProfileFragment
    }

    /**
     * The type parameter is reified so the type check works at run time, and the wait also
     * requires the fragment's view, because callers read its binding right away.
     */
    private inline fun <reified T> DashboardActivity.await(): T {
        waitUntil { screen() is T && screen()!!.view != null }
        return screen() as T
    }

    /**
     * The confirm dialog is looked for first in the activity's fragment manager and then in the
     * current screen's parent manager, and the result is null if neither holds one.
     */
    private fun DashboardActivity.dialog(): ConfirmDialogFragment? =
        supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()
            ?: screen()?.parentFragmentManager?.fragments?.filterIsInstance<ConfirmDialogFragment>()?.firstOrNull()

    /**
     * getDeclaredField sees only fields declared on the object's own class and throws
     * NoSuchFieldException for any other name, so these names must follow the stub's code.
     */
    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    /** The stand-in backend's state (its Store) for user 101, under the backend's lock. */
    private fun <T> backendState(read: (store: Any, user: Any) -> T): T {
        val store = stub.backend.field("store")!!
        synchronized(store) {
            // User 101 is looked up by id in the seed's users list, and first throws if no such
            // user is there.
            return read(store, (store.field("seed")!!.field("users") as List<*>).first { it!!.field("id") == 101 }!!)
        }
    }

    /** The device the stand-in backend stored for user 101 (the device info the app sent). */
    private fun storedDevice() = backendState { store, _ -> (store.field("devices") as Map<*, *>)[101] as JsonObject? }

    /** Whether an alert (the failure alerts' snackbar) is on screen. */
    private fun alertShown(activity: DashboardActivity): Boolean {
        // A depth-first search for any SnackbarContentLayout under the content root.
        fun find(view: View): Boolean = view is SnackbarContentLayout ||
            (view is android.view.ViewGroup && (0 until view.childCount).any { find(view.getChildAt(it)) })
        return find(activity.findViewById<View>(android.R.id.content)!!)
    }

    /**
     * A raw authorized GET against the stub that returns the body as text; it needs a stored
     * session, because session()!! throws after sign-out.
     */
    private fun get(path: String): String = OkHttpClient().newCall(
        Request.Builder().url(stub.backend.baseUrl() + path).header("Authorization", session()!!.authorization).build()
    ).execute().body!!.string()

    @Test
    fun dashboardShowsCouponsSendsTheDeviceAndSwitchesTabs() {
        val activity = dashboard()
        assertEquals(activity.getString(R.string.nav_tab_coupons), activity.title())
        // The device is sent after the dashboard opens, so its arrival at the stub is polled.
        waitUntil { storedDevice() != null }
        assertEquals("MultiFlex", storedDevice()!!.getAsJsonObject("application").get("name").asString)
        // The app's clients record each exchange for inspection.
        assertTrue(ApplicationGraph.createHttpClientBuilder(app.generatedComponent() as ApplicationGraph).interceptors().any { it is InspectorInterceptor })
        // single() makes the check fail if any other permission was requested in the same request
        // as POST_NOTIFICATIONS.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission?.requestedPermissions?.single())
        // Waits for the content overlay's root to be hidden before the tabs are switched.
        waitUntil { activity.binding.contentBinding.root.visibility == View.GONE }

        activity.profile()
        assertEquals(activity.getString(R.string.nav_tab_profile), activity.title())
        // On the profile tab the toolbar action must be visible.
        assertEquals(View.VISIBLE, activity.action().visibility)
        activity.tab(R.id.dashboardFragment)
        assertEquals(activity.getString(R.string.nav_tab_coupons), activity.title())
    }

    @Test
    fun anExpiredSessionShowsTheWarningWhoseOkSignsOut() {
        val intent = signIn(stub)
        shadowOf(app).clearNextStartedActivities()
        // The stored session is overwritten with one whose authorization is "expired" before the
        // dashboard starts, so the dashboard's first authorized call uses it.
        val expired = session()!!.copy(authorization = "expired")
        runBlocking { preferences.saveSetting(PreferenceKeys.USER_DATA_KEY, expired) }
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
        // Only a warning whose view exists counts, so its binding can be used safely.
        waitUntil { activity.supportFragmentManager.fragments.any { it is WarningDialogFragment && it.view != null } }
        val warning = activity.supportFragmentManager.fragments.filterIsInstance<WarningDialogFragment>().first { it.view != null }
        // The warning cannot be cancelled; its OK button must clear the session and restart at the
        // splash.
        assertFalse(warning.isCancelable)
        warning.binding!!.positiveButton.performClick()
        waitUntil { startedActivity() == SplashActivity::class.java.name }
        assertNull(session())
    }

    @Test
    fun profileRowsOpenThePagesAndSignOutAsksFirst() {
        val activity = dashboard()
        val profile = activity.profile()
        val rows = profile.binding!!
        // The version row's text must contain "Version", and the other rows only need some text
        // that is not blank.
        assertTrue(rows.version.binding.preferenceText.text.contains("Version"))
        listOf(rows.faq, rows.gdpr, rows.userDetail).forEach {
            assertTrue((it as PreferenceItemView).binding.preferenceText.text.isNotBlank())
        }

        rows.faq.performClick()
        val page = activity.await<WebViewFragment>()
        // Robolectric records the URL the WebView was asked to load; the FAQ row must load an
        // address ending in pages/faq, with the approve button hidden.
        assertTrue(shadowOf(page.binding!!.webView).lastLoadedUrl.endsWith("pages/faq"))
        assertEquals(View.GONE, page.binding!!.button.visibility)
        // The title is set after navigation has finished, so it is polled.
        waitUntil { activity.title() == activity.getString(R.string.profile_faq) }
        // Back must return to ProfileFragment, and that fragment's binding is then used for the
        // sign-out checks.
        activity.onBackPressedDispatcher.onBackPressed()
        val back = activity.await<ProfileFragment>()

        back.binding!!.signOut.performClick()
        waitUntil { activity.dialog()?.view != null }
        // The negative button closes the dialog and keeps the session; the positive button further
        // down clears the session and restarts at the splash.
        activity.dialog()!!.binding!!.negativeButton.performClick()
        waitUntil { activity.dialog() == null }
        assertTrue(session() != null)
        back.binding!!.signOut.performClick()
        waitUntil { activity.dialog()?.view != null }
        activity.dialog()!!.binding!!.positiveButton.performClick()
        waitUntil { startedActivity() == SplashActivity::class.java.name }
        assertNull(session())
    }

    @Test
    fun userDetailShowsTheSignedInUser() {
        val activity = dashboard()
        activity.profile().binding!!.userDetail.performClick()
        val detail = activity.await<ProfileUserDetailFragment>()
        // The detail fields must show the seeded user 101, with the phone number in the app's
        // grouped format.
        assertEquals("Ayse", detail.binding!!.nameInput.text.toString())
        assertEquals("Yilmaz", detail.binding!!.surnameInput.text.toString())
        assertEquals("0(555) 111 22 33", detail.binding!!.gsmInput.text.toString())
    }

    @Test
    fun contactUsDialsWritesAndTellsWhenWhatsAppIsMissing() {
        val activity = dashboard()
        activity.profile().binding!!.contactUs.performClick()
        val contact = activity.await<ContactUsFragment>()
        contact.binding!!.phoneSupport.performClick()
        // Each tap's intent is read from Robolectric's queue of started activities in order: the
        // dial intent first, then the mail intent.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + activity.getString(R.string.pf_phone_support), dial.data.toString())
        contact.binding!!.whatsappSupport.performClick()
        // Robolectric has no WhatsApp installed, so the app must show a toast instead of starting
        // an activity, and that leaves the queue unchanged for the mail check.
        assertEquals(activity.getString(R.string.whatsapp_not_installed), ShadowToast.getTextOfLatestToast())
        contact.binding!!.emailSupport.performClick()
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // startsWith allows the mailto URI to carry query parts after the address.
        assertTrue(mail.data.toString().startsWith("mailto:" + activity.getString(R.string.pf_email_id_support)))
    }

    @Test
    fun webViewApproveReportsBackAndReturns() {
        val activity = dashboard()
        val profile = activity.profile()
        // The WebView screen is reached through the nav action, with its arguments set by hand:
        // the url, the approve button's title and permission to run JavaScript.
        NavHostFragment.findNavController(profile).navigate(
            R.id.action_profileFragment_to_webViewFragment,
            android.os.Bundle().apply {
                putString("url", stub.backend.baseUrl() + "pages/user-agreement")
                putString("approveButtonTitle", "Approve")
                putBoolean("allowJavascript", true)
            })
        val page = activity.await<WebViewFragment>()
        assertEquals("Approve", page.binding!!.button.text.toString())
        page.binding!!.button.performClick()
        // Approve pops back to the profile screen, and the result is read from the current entry's
        // savedStateHandle under key_arg_is_approve.
        activity.await<ProfileFragment>()
        val entry = NavHostFragment.findNavController(activity.screen()!!).currentBackStackEntry!!
        assertEquals(true, entry.savedStateHandle.get<Boolean>("key_arg_is_approve"))
    }

    @Test
    fun pushIsShownAndListedAndItsTokenGoesWithTheDevice() {
        val activity = dashboard()
        activity.profile()
        activity.action().performClick()
        val list = activity.await<NotificationsFragment>()
        // The list counts as loaded once the empty view shows or the list is hidden, and it must
        // then hold no items.
        waitUntil { list.binding!!.emptyList.visibility == View.VISIBLE || list.binding!!.list.visibility == View.GONE }
        assertEquals(0, list.binding!!.list.adapter!!.itemCount)

        // The notification permission is granted first, so the service is allowed to post.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // An aps value that is not valid JSON must show no notification and must not throw out of
        // onMessageReceived.
        service.onMessageReceived(RemoteMessage.Builder("test@fcm").addData("aps", "{").build())
        assertEquals(0, notifications.allNotifications.size)
        // A well-formed aps alert must be shown with its body as the content text and must also be
        // saved, so the open list gains exactly one item.
        service.onMessageReceived(RemoteMessage.Builder("test@fcm").addData("aps", """{"alert":{"title":"Gift","body":"A new gift"}}""").build())
        val shown = notifications.allNotifications
        assertEquals("A new gift", shadowOf(shown.single()).contentText)
        waitUntil { list.binding!!.list.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, list.binding!!.host.contentLayout.visibility)
        // RecyclerView creates view holders only after measure and layout, so the list is laid out
        // by hand before position 0 is read.
        list.binding!!.list.run { measure(0, 0); layout(0, 0, 1080, 2000) }
        list.binding!!.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the item must mark the single stored notification as read.
        @Suppress("UNCHECKED_CAST")
        waitUntil { runBlocking { (preferences.observeNotifications() as Flow<List<Notification>>).first() }.singleOrNull()?.read == true }

        service.onNewToken("token-1")
        // After the new token, a fresh DashboardActivity is expected to send the device with that
        // token, and the stub's stored device is polled until it holds it.
        val next = Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup().get()
        waitUntil { storedDevice()?.getAsJsonObject("device")?.get("token")?.asString == "token-1" }
        next.finish()
    }

    @Test
    fun notificationSettingsLoadSaveAndRestoreOnFailure() {
        val activity = dashboard()
        activity.profile()
        activity.action().performClick()
        activity.await<NotificationsFragment>()
        activity.action().performClick()
        val settings = activity.await<NotificationSettingsFragment>()
        val rows = settings.binding!!.recyclerView
        // Lays the recycler out 4000 pixels tall on every call, so the holder at the asked
        // position exists before its switch is read.
        fun switchAt(position: Int): SwitchCompat {
            rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
            return rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<SwitchCompat>(R.id.channelSwitch)!!
        }
        // Eight rows are expected once the preferences have loaded from the backend.
        waitUntil { (rows.adapter?.itemCount ?: 0) == 8 }
        // Campaigns: SMS on, e-mail off, push on (the seed).
        assertFalse(switchAt(2).isChecked)
        // The tap must be saved: a raw GET of the backend's preferences must then show channel 2
        // as enabled.
        switchAt(2).performClick()
        waitUntil { get("users/101/notification-preferences").contains("\"channel\":2,\"enabled\":true") }
        waitUntil { activity.binding.contentBinding.root.visibility == View.GONE }

        // The backend loses the preferences: the next save fails.
        backendState { _, user -> (user.field("notificationPreferences") as MutableList<*>).clear() }
        switchAt(3).performClick()
        // Right after the tap, row 3 shows as checked. After the save fails, row 2 must keep its
        // earlier saved value, and the failure must show the alert.
        waitUntil { switchAt(3).isChecked }
        assertTrue(switchAt(2).isChecked)
        waitUntil { alertShown(activity) }
    }
}
