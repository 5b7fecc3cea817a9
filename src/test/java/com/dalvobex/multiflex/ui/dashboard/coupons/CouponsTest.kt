/*
 * Drives the dashboard's coupon screens under Robolectric against the backend that StubBackendRule
 * serves. Each test builds DashboardActivity with the intent from signIn and reaches screens by
 * clicks. It then reads whatever fragment nav_host_fragment holds, polling with waitUntil before
 * each step because loading and navigation are asynchronous. The helpers build on one another:
 * openCoupon uses shownList and row, and all of them read dashboard, which only openDashboard
 * sets. markOnBackend and pullToRefresh change server data and trigger a refetch outside the UI,
 * so a test can check that the list follows the backend.
 */
package com.dalvobex.multiflex.ui.dashboard.coupons

import app.coupon.detail.ToSalePointsAction
import android.content.ClipboardManager
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.data.PreferencesRepository
import app.di.ApplicationGraph
import app.ui.CouponFilterViewHolder
import app.ui.ProductCouponViewHolder
import app.dialog.ConfirmDialogFragment
import com.dalvobex.multiflex.MultiFlexApp
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.ConfirmOtp
import com.dalvobex.multiflex.data.model.Coupon.STATUS
import com.dalvobex.multiflex.data.model.ProductCoupons
import com.dalvobex.multiflex.ui.common.WebViewFragment
import com.dalvobex.multiflex.ui.dashboard.DashboardActivity
import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment
import com.dalvobex.multiflex.ui.dashboard.coupons.salepoints.SalePointsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StubBackendRule
import testsupport.screen
import testsupport.signIn
import testsupport.waitUntil

/**
 * The coupon screens (jobs 13-16) from the dashboard that signIn opens, against the stand-in
 * backend's user 101: Cinema Club (a new and a cancelled coupon), Fuel Card (new), Coffee Stop
 * (preparing) and Market Plus (used at sale point 1).
 */
@RunWith(RobolectricTestRunner::class)
class CouponsTest {

    /**
     * JUnit makes a new CouponsTest for each test, so each test gets its own rule. Its backend
     * supplies the base URL for markOnBackend and is stopped in the sale points test to make a
     * request fail.
     */
    @get:Rule
    val stub = StubBackendRule()

    /**
     * Set only in openDashboard; any helper that goes through current() before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dashboard: DashboardActivity

    /**
     * setup() takes the activity through create, start and resume. Returning shownList() means
     * callers never get the list before its first fetch has filled the adapter.
     */
    private fun openDashboard(): CouponsFragment {
        dashboard = Robolectric.buildActivity(DashboardActivity::class.java, signIn(stub)).setup().get()
        return shownList()
    }

    /**
     * Read again on every call because each navigation replaces the hosted fragment; it is null
     * while none is attached.
     */
    private fun current(): Fragment? = screen(dashboard, R.id.nav_host_fragment)

    /**
     * Polls until the hosted fragment is an instance of the class, then casts a fresh read of
     * current(); how long it polls is up to waitUntil.
     */
    private fun <T> waitFor(type: Class<T>): T {
        waitUntil { type.isInstance(current()) }
        return type.cast(current())
    }

    /** The coupon list once it shows its rows. */
    private fun shownList(): CouponsFragment {
        // Two waits in order: first for the fragment, then for rows. A null adapter counts as zero
        // items, so the second wait keeps polling until the adapter exists and is filled.
        val coupons = waitFor(CouponsFragment::class.java)
        waitUntil { (coupons.couponAdapter?.itemCount ?: 0) > 0 }
        return coupons
    }

    /**
     * Every adapter item is cast to ProductCoupons, so an item of any other type throws
     * ClassCastException here.
     */
    private fun CouponsFragment.groups() = couponAdapter!!.coupons.map { it as ProductCoupons }

    /**
     * Product names in adapter order; the tests use this both to assert the sort and to find a
     * product's position.
     */
    private fun CouponsFragment.productNames() = groups().map { it.product.name }

    /**
     * A holder exists only for a bound, laid-out row, hence the wait. A position of -1, from a
     * name that is not in the list, never yields a holder.
     */
    private fun CouponsFragment.row(position: Int): ProductCouponViewHolder {
        waitUntil { binding!!.recyclerView.findViewHolderForAdapterPosition(position) != null }
        return binding!!.recyclerView.findViewHolderForAdapterPosition(position) as ProductCouponViewHolder
    }

    /** Expands the product's row and taps its coupon at [index]. */
    private fun openCoupon(productName: String, index: Int): CouponDetailFragment {
        // The position is looked up by name on each call, because the order depends on coupon
        // status and changes after a refresh or a mark.
        val coupons = shownList()
        val position = coupons.productNames().indexOf(productName)
        // The first click on the header expands the product. The wait below is needed because the
        // coupon views in couponsContainer appear only after that, and getChildAt(index) would be
        // null before.
        coupons.row(position).binding.holderView.performClick()
        waitUntil { coupons.row(position).binding.couponsContainer.childCount > index }
        coupons.row(position).binding.couponsContainer.getChildAt(index).performClick()
        return waitFor(CouponDetailFragment::class.java)
    }

    private fun dialogOver(fragment: Fragment): ConfirmDialogFragment {
        // Only fragments in the same manager as the given fragment are searched, and a dialog
        // counts once its binding is set, that is, once its view exists.
        waitUntil { fragment.parentFragmentManager.fragments.any { it is ConfirmDialogFragment && it.binding != null } }
        // Returns the first ConfirmDialogFragment in the manager, which is the one the wait found
        // unless several are open.
        return fragment.parentFragmentManager.fragments.first { it is ConfirmDialogFragment } as ConfirmDialogFragment
    }

    /** Marks coupon [id] of the signed-in user on the backend, as another device would. */
    private fun markOnBackend(id: Int, used: Boolean) {
        // Reaches the app's dependency graph to read the same saved OTP confirmation the app uses,
        // which supplies the user id and the Authorization header.
        val app = RuntimeEnvironment.getApplication() as MultiFlexApp
        val preferences = (app.generatedComponent() as ApplicationGraph).preferencesProvider.get() as PreferencesRepository
        // first() suspends until the store emits, and runBlocking holds the test thread for that.
        val session = runBlocking { preferences.confirmOtpStore.first() } as ConfirmOtp
        // A PUT of a JSON isUsed flag; markOnBackend(4, true) sends {"isUsed":true} to
        // users/<session id>/coupons/4.
        val reply = OkHttpClient().newCall(
            Request.Builder().url(stub.backend.baseUrl() + "users/${session.id}/coupons/$id")
                .header("Authorization", session.authorization)
                .put("{\"isUsed\":$used}".toRequestBody("application/json".toMediaType())).build()
        ).execute()
        // Fails right away on any non-2xx reply, so a backend refusal is not mistaken for a UI bug
        // later.
        assertTrue(reply.isSuccessful)
    }

    /** A finger's tap on [view] inside [row]: the row gets the touch at the view's centre. */
    private fun tap(row: View, view: View) {
        // Coordinates are the view's left and top plus half its size, which places them in the
        // row's own coordinate space because the event goes to the row. A box 40 wide at left 300
        // gives x = 320.
        val x = view.left + view.width / 2f
        val y = view.top + view.height / 2f
        // A DOWN then an UP at the same point, both with down and event time 0. This is the
        // shortest sequence the row routes to the child under the point as a click.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { row.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
    }

    private fun pullToRefresh(coupons: CouponsFragment) {
        // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh directly.
        // This reaches the same callback a finished pull would, without simulating the drag.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(coupons.binding!!.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun couponListGroupsSortsExpandsAndOpensCoupons() {
        val coupons = openDashboard()
        // Grouped by product; products follow their best-ranked coupon (new, preparing, used, cancelled).
        assertEquals(listOf("Cinema Club", "Fuel Card", "Coffee Stop", "Market Plus"), coupons.productNames())
        // Within a product, coupons keep the same ranking: Cinema Club's new coupon comes before
        // its cancelled one.
        assertEquals(listOf(STATUS.NEW, STATUS.CANCELED), coupons.groups()[0].couponList!!.map { it.status })

        // A tap expands a product and a second one collapses it.
        coupons.row(0).binding.holderView.performClick()
        // Two children, one for each of Cinema Club's coupons.
        waitUntil { coupons.row(0).binding.couponsContainer.childCount == 2 }
        coupons.row(0).binding.holderView.performClick()
        // Collapsing hides the container instead of removing its children, so the wait checks
        // visibility rather than the child count.
        waitUntil { coupons.row(0).binding.couponsContainer.visibility == View.GONE }

        // A cancelled coupon shows the caution dialog and stays on the list.
        coupons.row(0).binding.holderView.performClick()
        waitUntil { coupons.row(0).binding.couponsContainer.childCount == 2 }
        // Child 1 is the cancelled coupon, given the order asserted above.
        coupons.row(0).binding.couponsContainer.getChildAt(1).performClick()
        val caution = dialogOver(coupons)
        assertEquals(coupons.getString(R.string.caution_title), caution.binding!!.caption.text.toString())
        // The list is still the current destination, so a tap on a cancelled coupon does not
        // navigate.
        assertTrue(current() is CouponsFragment)
        // Closed so that no dialog covers the list during the refresh steps that follow.
        caution.dismiss()

        // Pull to refresh fetches again: a coupon used elsewhere moves behind the prepared one.
        markOnBackend(4, true)
        pullToRefresh(coupons)
        // A wait rather than an assertion, since the refetch and the rebind are asynchronous.
        waitUntil { coupons.productNames() == listOf("Cinema Club", "Coffee Stop", "Market Plus", "Fuel Card") }

        coupons.row(0).binding.holderView.performClick()
        waitUntil { coupons.row(0).binding.couponsContainer.childCount == 2 }
        // Child 0 is Cinema Club's new coupon; the detail screen's arguments carry its code.
        coupons.row(0).binding.couponsContainer.getChildAt(0).performClick()
        assertEquals("MFCINEMA01", waitFor(CouponDetailFragment::class.java).args.coupon.code)
    }

    @Test
    fun couponFilterIsSavedAndTheListFollowsIt() {
        // A var because returning from the filter screen yields a new list fragment, which is read
        // again below.
        var coupons = openDashboard()
        (dashboard.binding!!.toolbar.binding.menuItem as View).performClick()
        // Also a var: the filter screen is opened twice, and rows() reads whichever instance
        // filter holds.
        var filter = waitFor(CouponsFilterFragment::class.java)
        // Reads the current filter's list, expecting exactly four status rows, and casts each
        // holder. It can only be called while that filter screen is shown.
        fun rows(): List<CouponFilterViewHolder> {
            waitUntil { filter.binding!!.list.childCount == 4 }
            return (0 until 4).map { filter.binding!!.list.findViewHolderForAdapterPosition(it) as CouponFilterViewHolder }
        }
        // Captured once, so it refers to the first filter screen's button only.
        val apply = filter.binding!!.buttons.binding.button
        // Nothing saved: every status is checked.
        assertEquals(listOf(true, true, true, true), rows().map { it.binding.checkBox.isChecked })
        // A tap on the box does what a tap on its row does.
        rows().forEach { tap(it.binding.root, it.binding.checkBox) }
        // Each tap lands at the checkbox's centre but is dispatched to the row's root. The wait
        // allows for rebinding before all four read unchecked.
        waitUntil { rows().none { it.binding.checkBox.isChecked } }
        // With no status chosen, apply is disabled.
        assertFalse(apply.isEnabled)
        // Row 2 is the Used status; a click on the row itself checks it again.
        rows()[2].binding.root.performClick()
        assertEquals("Used", rows()[2].binding.statusText.text.toString())
        assertTrue(apply.isEnabled)
        apply.performClick()

        coupons = shownList()
        // Market Plus is the only product with a used coupon, so it alone remains.
        waitUntil { coupons.productNames() == listOf("Market Plus") }
        (dashboard.binding!!.toolbar.binding.menuItem as View).performClick()
        filter = waitFor(CouponsFilterFragment::class.java)
        // The reopened filter restores the saved choice, with only row 2 checked.
        waitUntil { rows().map { it.binding.checkBox.isChecked } == listOf(false, false, true, false) }
        dashboard.onBackPressedDispatcher.onBackPressed()

        // Once the only used coupon is marked unused, the filter matches nothing.
        val detail = openCoupon("Market Plus", 0)
        // On this used coupon, the detail button marks it not used. Its chip then reads New and
        // nothing matches the Used filter any more.
        detail.binding!!.buttons.binding.button.performClick()
        waitUntil { detail.binding?.chip?.text == "New" }
        dashboard.onBackPressedDispatcher.onBackPressed()
        coupons = waitFor(CouponsFragment::class.java)
        // The list switches to the empty view and hides the RecyclerView; the caption is the
        // filtered-empty one, not a plain empty one.
        waitUntil { coupons.binding!!.emptyView.visibility == View.VISIBLE }
        assertEquals(View.GONE, coupons.binding!!.recyclerView.visibility)
        assertEquals(coupons.getString(R.string.coupons_filtered_empty_title), coupons.binding!!.emptyView.binding.caption.text.toString())
    }

    @Test
    fun couponDetailCopiesMarksAndOpensItsPages() {
        openDashboard()
        // A used coupon tells where it was used.
        var detail = openCoupon("Market Plus", 0)
        // rowC, which shows where the coupon was used, becomes visible only once the detail has
        // loaded.
        waitUntil { detail.binding!!.rowC.visibility == View.VISIBLE }
        assertEquals("Kadikoy Store", detail.binding!!.propertyE.binding.textViewCaption.text.toString())
        // Marked not used, it has no sale point, also for the view made again; marked used again,
        // it shows the one that the backend gives (the stand-in gives none).
        detail.binding!!.buttons.binding.button.performClick()
        waitUntil { detail.binding!!.chip.text == "New" }
        assertEquals(View.GONE, detail.binding!!.rowC.visibility)
        // Opening the terms page and coming back makes the detail view again. This checks that the
        // cleared sale point does not come back from older state.
        detail.binding!!.propertyC.binding.root.performClick()
        waitFor(WebViewFragment::class.java)
        dashboard.onBackPressedDispatcher.onBackPressed()
        detail = waitFor(CouponDetailFragment::class.java)
        waitUntil { detail.binding!!.chip.text == "New" }
        assertEquals(View.GONE, detail.binding!!.rowC.visibility)
        detail.binding!!.buttons.binding.button.performClick()
        waitUntil { detail.binding!!.chip.text == "Used" }
        // Before checking rowC again, waits until the view model's repository holds coupons.
        waitUntil { detail.viewModel.couponRepository.coupons.isNotEmpty() }
        assertEquals(View.GONE, detail.binding!!.rowC.visibility)
        dashboard.onBackPressedDispatcher.onBackPressed()

        detail = openCoupon("Cinema Club", 0)
        val binding = detail.binding!!
        // The code is shown in spaced groups, while the clipboard receives the raw code without
        // spaces.
        assertEquals("MFCI NEMA 01", binding.couponCode.binding.subtitle.text.toString())
        binding.couponCode.performClick()
        val clipboard = dashboard.getSystemService(ClipboardManager::class.java)!!
        assertEquals("MFCINEMA01", clipboard.primaryClip!!.getItemAt(0).text.toString())

        binding.propertyB.binding.root.performClick()
        // propertyB starts an ACTION_VIEW activity instead of navigating; Robolectric records it
        // as the next started activity.
        val usage = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, usage.action)
        assertEquals("https://example.com/redeem/MFCINEMA01", usage.dataString)

        // The button's label follows the coupon's state and swaps after each mark.
        assertEquals("Mark as used", binding.buttons.binding.button.text.toString())
        binding.buttons.binding.button.performClick()
        waitUntil { binding.chip.text == "Used" }
        assertEquals("Mark as not used", binding.buttons.binding.button.text.toString())

        binding.propertyC.binding.root.performClick()
        val terms = waitFor(WebViewFragment::class.java)
        // The terms page gets its address in the "url" argument.
        assertEquals("https://example.com/terms/cinema-club", terms.requireArguments().getString("url"))
        dashboard.onBackPressedDispatcher.onBackPressed()
        detail = waitFor(CouponDetailFragment::class.java)
        // The mark holds for the view made again.
        assertEquals("Used", detail.binding!!.chip.text.toString())

        detail.binding!!.propertyD.binding.root.performClick()
        val salePoints = waitFor(SalePointsFragment::class.java)
        // The sale points screen receives productId and orderCode as its fragment arguments.
        assertEquals(3, salePoints.requireArguments().getInt("productId"))
        assertEquals("ORD-0901", salePoints.requireArguments().getString("orderCode"))
        assertEquals(31, ToSalePointsAction(1, null).hashCode())
    }

    @Test
    fun salePointsListAndFailureDialogThatGoesBack() {
        openDashboard()
        openCoupon("Market Plus", 0).binding!!.propertyD.binding.root.performClick()
        val salePoints = waitFor(SalePointsFragment::class.java)
        // Waits for the three Market Plus sale points to be laid out.
        waitUntil { salePoints.binding!!.list.childCount == 3 }
        // findViewById returns null if the row has no salePointName view, and the !! below then
        // fails.
        val first = salePoints.binding!!.list.getChildAt(0).findViewById<TextView>(R.id.salePointName)
        assertEquals("Market Plus Kadikoy", first!!.text.toString())
        dashboard.onBackPressedDispatcher.onBackPressed()

        // Without the backend the list fails: a dialog whose button closes the screen.
        stub.backend.stop()
        waitFor(CouponDetailFragment::class.java).binding!!.propertyD.binding.root.performClick()
        val failed = waitFor(SalePointsFragment::class.java)
        // The failure dialog's positive button closes the sale points screen, leaving the coupon
        // detail on top.
        dialogOver(failed).binding!!.positiveButton.performClick()
        waitFor(CouponDetailFragment::class.java)
    }
}
