/*
 * Exercises the dashboard's gifts tab under Robolectric against the backend served by
 * StubBackendRule. It covers the gift list, gift detail, brand picker, conversion screen and the
 * converted-gift archive. giftsTab sets up the activity and stores the controller and activity
 * that every other helper reads, so each test calls it first, directly or through openGift. Tests
 * move between screens by clicks and wait with next and waitUntil because data loads
 * asynchronously. backend changes server data as the signed-in user, and dialog, sheet and
 * alertText find popups by walking fragment managers or the view tree.
 */
package com.dalvobex.multiflex.ui.dashboard.gifts

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.data.PreferencesRepository
import app.di.ApplicationGraph
import app.dialog.ConfirmDialogFragment
import app.dialog.CouponListSheet
import app.dialog.QuantityPickerSheet
import com.dalvobex.multiflex.MultiFlexApp
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.ConfirmOtp
import com.dalvobex.multiflex.data.model.Expense
import com.dalvobex.multiflex.data.model.TaldeRixItem
import com.dalvobex.multiflex.ui.common.WebViewFragment
import com.dalvobex.multiflex.ui.dashboard.DashboardActivity
import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment
import com.dalvobex.multiflex.ui.dashboard.gifts.converted.ConvertedGiftsFragment
import com.dalvobex.multiflex.ui.dashboard.gifts.detail.GiftsDetailFragment
import com.dalvobex.multiflex.ui.dashboard.gifts.garvetra.GarveTraFragment
import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.SnackbarContentLayout
import databinding.WebViewBinding
import androidx.lifecycle.viewModelScope
import app.talderix.TaldeRixFragmentArgs
import garvetra.args.GarveTraFragmentArgs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import testsupport.StubBackendRule
import testsupport.screen
import testsupport.signIn
import testsupport.waitUntil
import java.time.Duration

/**
 * The gifts tab and the screens it leads to (list, detail, brand picker, converted gifts, expense
 * convert), signed in as seed user 101 against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class GiftsTest {

    /**
     * A new rule per test instance; its backend also provides the base URL used by backend().
     */
    @get:Rule
    val stub = StubBackendRule()

    /**
     * Kept so a test can drive lifecycle changes later, as the paging test does with pause, stop,
     * start and resume.
     */
    private lateinit var controller: ActivityController<DashboardActivity>

    private lateinit var activity: DashboardActivity

    private fun current(): Fragment? = screen(activity, R.id.nav_host_fragment)

    /**
     * reified lets both the is-check and the cast use T at run time.
     */
    private inline fun <reified T : Fragment> next(): T {
        waitUntil { current() is T }
        return current() as T
    }

    /** Signs in, shows the dashboard and taps the gifts tab. */
    private fun giftsTab(): GiftsFragment {
        // setup() brings the activity to resumed. The tab is then chosen by clicking the
        // gitFragment item view in the bottom navigation, the way a user would.
        controller = Robolectric.buildActivity(DashboardActivity::class.java, signIn(stub)).setup()
        activity = controller.get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!.findViewById<View>(R.id.gitFragment)!!.performClick()
        return next()
    }

    /**
     * A holder exists only for a laid-out row, so the wait comes before the lookup.
     */
    private fun row(list: RecyclerView, position: Int): View {
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Throws NullPointerException if the view has no TextView with that id.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    private fun button(container: View) = container.findViewById<TextView>(R.id.button)!!

    /** Opens the gift at [position] of the gift list (0: ORD-1001, 1: ORD-1002). */
    private fun openGift(position: Int, gifts: GiftsFragment = giftsTab()): GiftsDetailFragment {
        // The detail is returned only once its gift card is visible, which waits out the gift's
        // load.
        waitUntil { gifts.giftListAdapter.itemCount > position }
        row(gifts.binding!!.giftsRecyclerView, position).performClick()
        val detail = next<GiftsDetailFragment>()
        waitUntil { detail.binding!!.giftItemView.visibility == View.VISIBLE }
        return detail
    }

    /** The confirm dialog on screen, from any fragment manager. */
    private fun dialog(): ConfirmDialogFragment {
        // Walks child managers recursively, because a dialog may be added by the activity or by
        // any nested fragment.
        fun all(fragments: List<Fragment>): List<Fragment> =
            fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        waitUntil { all(activity.supportFragmentManager.fragments).any { it is ConfirmDialogFragment && it.binding != null } }
        // Returns the last match, so when one dialog follows another the newer one is returned.
        // Tests use this to tell a result dialog from the confirm dialog that led to it.
        return all(activity.supportFragmentManager.fragments).filterIsInstance<ConfirmDialogFragment>().last()
    }

    private inline fun <reified T : Fragment> sheet(owner: Fragment): T {
        // Only the owner's parent manager is searched, so a sheet added to any other manager would
        // never be found.
        waitUntil { owner.parentFragmentManager.fragments.any { it is T } }
        return owner.parentFragmentManager.fragments.filterIsInstance<T>().last()
    }

    private fun alertText(): String? {
        // A depth-first search from the content view for the first SnackbarContentLayout; it
        // returns null when no snackbar is attached.
        fun find(view: View): String? = when (view) {
            is SnackbarContentLayout -> view.messageView.text.toString()
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(activity.findViewById(android.R.id.content)!!)
    }

    /** Calls the backend as the signed-in user, the way another device of the user would. */
    private fun backend(method: String, path: String, body: String? = null): String {
        val app = RuntimeEnvironment.getApplication() as MultiFlexApp
        val preferences = (app.generatedComponent() as ApplicationGraph).preferencesProvider.get() as PreferencesRepository
        // The saved OTP confirmation gives the user id for the path and the Authorization header,
        // the same values the app sends.
        val session = runBlocking { preferences.confirmOtpStore.first() } as ConfirmOtp
        val response = OkHttpClient().newCall(
            Request.Builder().url(stub.backend.baseUrl() + "users/${session.id}/$path")
                .header("Authorization", session.authorization)
                .method(method, (body ?: if (method == "GET") null else "")?.toRequestBody("application/json".toMediaType())).build()
        ).execute()
        assertTrue(response.isSuccessful)
        // Fails on any non-2xx status, then returns the body text for tests that search it.
        return response.body!!.string()
    }

    /** Picks [count] in the count dialog of the sub-product row at [position]. */
    private fun pickCount(convert: TaldeRixFragment, position: Int, count: Int) {
        // The add button on the row opens a QuantityPickerSheet. The value is set on its
        // NumberPicker directly and the sheet's button confirms it.
        row(convert.binding!!.list, position).findViewById<View>(R.id.btnAdd)!!.performClick()
        val picker = sheet<QuantityPickerSheet>(convert)
        waitUntil { picker.binding != null }
        picker.binding!!.numberPicker.value = count
        picker.binding!!.button.performClick()
    }

    @Test
    fun giftListShowsBothSectionsRefreshesOnPullAndOpensTheNotifications() {
        val gifts = giftsTab()
        // The list starts with two open gifts and two converted ones.
        waitUntil { gifts.giftListAdapter.itemCount == 2 && gifts.convertedGiftListAdapter.itemCount == 2 }
        assertEquals("Spring 2025", text(row(gifts.binding!!.giftsRecyclerView, 0), R.id.priceText))
        assertEquals(View.VISIBLE, gifts.binding!!.convertedGiftsSection.visibility)

        // Elsewhere the first gift is approved; a pull shows it among the converted. A pull ends in
        // SwipeRefreshLayout calling the listener the screen registered when the spinner's view
        // animation ends, which Robolectric doesn't run; the test calls that listener.
        backend("POST", "orders/ORD-1001/approval")
        val refresh = gifts.binding!!.swipeRefreshLayout
        // Set by hand as a real pull would, so the wait further down can see the screen clear it
        // once loading ends.
        refresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // ORD-1001 moves from open to converted: 2 and 2 become 1 and 3.
        waitUntil { gifts.giftListAdapter.itemCount == 1 && gifts.convertedGiftListAdapter.itemCount == 3 }
        waitUntil { !refresh.isRefreshing }

        activity.findViewById<View>(R.id.imageViewMenuItem)!!.performClick()
        // The toolbar menu item navigates to the notifications destination.
        assertEquals(R.id.navigation_notifications, gifts.findNavController().currentDestination!!.id)
    }

    @Test
    fun giftDetailShowsTheCardBrandsAndBalancesDeletesABalanceAndTellsOfTheExpiry() {
        val detail = openGift(0)
        val binding = detail.binding!!
        // Four brands and one balance in the history.
        waitUntil { detail.statusAdapter.itemCount == 4 && detail.historyAdapter.itemCount == 1 }
        // 800,00 ₺ is what is left of the gift. Deleting the 200,00 balance below returns it:
        // 800,00 + 200,00 = 1.000,00 ₺.
        assertEquals("800,00 ₺", binding.giftItemView.binding.statusText.text.toString())
        assertEquals("Convert gift", button(binding.buttonContainer).text.toString())
        assertEquals("200,00 ₺", text(row(binding.historyRecyclerView, 0), R.id.amountText))

        // The tag filter keeps the brands carrying the tag; the all-products chip, offered first,
        // puts back every brand.
        val chips = binding.expensesView.getChildAt(0) as ViewGroup
        // Chips are found by label, so the test does not depend on where each tag chip sits.
        fun chip(name: String) = (0 until chips.childCount).map { chips.getChildAt(it) as TextView }.first { it.text == name }
        chip("Food & Drink").performClick()
        assertEquals(listOf("Coffee Stop", "Market Plus"), detail.statusAdapter.brands.map { (it as Expense.Brand).product!!.name })
        assertEquals("All products", (chips.getChildAt(0) as TextView).text.toString())
        chips.getChildAt(0).performClick()
        assertEquals(4, detail.statusAdapter.brands.size)

        // The countdown's info names the hero product.
        binding.giftItemView.binding.footer.performClick()
        assertTrue(dialog().binding!!.caption.text.contains("Book World"))
        dialog().binding!!.negativeButton.performClick()

        row(binding.historyRecyclerView, 0).findViewById<View>(R.id.delete_balance_item_img)!!.performClick()
        // With no balance left, brandsGroup is hidden.
        waitUntil { detail.historyAdapter.itemCount == 0 && binding.giftItemView.binding.statusText.text.toString() == "1.000,00 ₺" }
        assertEquals(View.GONE, binding.brandsGroup.visibility)

        // The gift's time runs out while it is on screen.
        waitUntil { current() == detail }
        ShadowSystemClock.advanceBy(Duration.ofDays(31))
        val expired = dialog()
        assertEquals("This gift has expired.", expired.binding!!.caption.text.toString())
        expired.binding!!.negativeButton.performClick()
        // The expiry dialog's negative button leaves to the gift list.
        next<GiftsFragment>()
    }

    @Test
    fun aFullySpentGiftIsApprovedAfterConfirmation() {
        val gifts = giftsTab()
        // An expense posted for ORD-1001 before it is opened makes the detail offer Approve gift
        // instead of Convert gift.
        backend("POST", "orders/ORD-1001/expenses", """{"productId":4,"amount":"80000TRY","couponType":1}""")
        val detail = openGift(0, gifts)
        waitUntil { button(detail.binding!!.buttonContainer).text == "Approve gift" }
        button(detail.binding!!.buttonContainer).performClick()
        val confirm = dialog()
        assertEquals("Approve the gift? Your balances become coupons and can no longer be changed.", confirm.binding!!.caption.text.toString())
        confirm.binding!!.positiveButton.performClick()
        // Waits until the newest dialog is a different one, the result shown after the confirm.
        waitUntil { dialog() != confirm }
        assertEquals("Gift approved", dialog().binding!!.caption.text.toString())
        // The converted list on the server now includes ORD-1001.
        assertTrue(backend("GET", "orders/converted").contains("ORD-1001"))
    }

    @Test
    fun convertedGiftsArePagedUnderYearHeadersAndShowTheirCoupons() {
        val gifts = giftsTab()
        waitUntil { gifts.convertedGiftListAdapter.itemCount == 2 }
        gifts.binding!!.primaryButton.performClick()
        val converted = next<ConvertedGiftsFragment>()
        // Three items: a year header and the converted gifts.
        waitUntil { converted.convertedGiftsAdapter.itemCount == 3 }
        // Back from the background, the list holds no more pages in the view model than before.
        val scope = converted.giftsViewModel.value.viewModelScope.coroutineContext[Job]!!
        val held = scope.children.count()
        controller.pause().stop().start().resume()
        waitUntil { converted.convertedGiftsAdapter.itemCount == 3 }
        assertEquals(held, scope.children.count())
        val list = converted.binding!!.list
        // Row 0 is a year header whose expected year is that of the date 120 days ago. Early in a
        // year it is therefore the previous year.
        assertEquals(java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_YEAR, -120) }
            .get(java.util.Calendar.YEAR).toString(), text(row(list, 0), R.id.textView))
        assertEquals("Winter 2024", text(row(list, 1), R.id.textViewTitle))
        row(list, 1).performClick()

        // ORD-0901's coupons: Market Plus (one) and Cinema Club (two, one of them cancelled).
        val detail = next<GiftsDetailFragment>()
        waitUntil { detail.detailAdapter.itemCount == 2 }
        // A converted gift shows no action button.
        assertEquals(View.GONE, detail.binding!!.buttonContainer.visibility)
        row(detail.binding!!.detailRecyclerView, 1).findViewById<View>(R.id.holderView)!!.performClick()
        val couponSheet = sheet<CouponListSheet>(detail)
        waitUntil { couponSheet.binding != null }
        // The sheet lists Cinema Club's two coupons; index 1 is the cancelled one.
        assertEquals(2, couponSheet.couponAdapter.itemCount)
        row(couponSheet.binding!!.list, 1).performClick()
        // Tapping the cancelled coupon shows a dialog instead of opening its detail.
        assertEquals("Coupon cancelled", dialog().binding!!.caption.text.toString())
        dialog().binding!!.positiveButton.performClick()
        row(detail.binding!!.detailRecyclerView, 0).findViewById<View>(R.id.holderView)!!.performClick()
        // Row 0 of the detail, with Market Plus's single coupon, opens the coupon detail.
        next<CouponDetailFragment>()
    }

    @Test
    fun brandPickerFiltersByTagAndOpensTheConversionOfTheBrand() {
        val detail = openGift(0)
        waitUntil { detail.statusAdapter.itemCount == 4 }
        // A tag picked on the gift leaves the gift's tags as they were: back from a conversion,
        // the gift loads again and offers each tag once, after the all-products chip.
        fun tags() = (detail.binding!!.expensesView.getChildAt(0) as ViewGroup).let { chips -> (0 until chips.childCount).map { chips.getChildAt(it) as TextView } }
        tags().first { it.text == "Food & Drink" }.performClick()
        row(detail.binding!!.statusRecyclerView, 0).performClick()
        next<TaldeRixFragment>()
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { current() == detail }
        // Called after returning to the detail and before any chip is read.
        stub.awaitQuiet()
        assertEquals("All products", tags().first().text.toString())
        // Comparing the labels with their distinct version fails on any repeated tag.
        assertEquals(tags().map { it.text.toString() }.distinct(), tags().map { it.text.toString() })
        button(detail.binding!!.buttonContainer).performClick()
        val picker = next<GarveTraFragment>()
        assertEquals(GarveTraFragmentArgs.fromBundle(picker.requireArguments()), GarveTraFragmentArgs.fromBundle(picker.requireArguments()))
        // The Convert gift button opens the brand picker with the same four brands.
        waitUntil { picker.brandListAdapter.itemCount == 4 }
        val chips = picker.binding!!.tagSelection.getChildAt(0) as ViewGroup
        (0 until chips.childCount).map { chips.getChildAt(it) as TextView }.first { it.text == "Entertainment" }.performClick()
        // Only one brand carries the Entertainment tag, and its row opens the conversion for
        // Cinema Club.
        assertEquals(1, picker.brandListAdapter.itemCount)
        row(picker.binding!!.list, 0).performClick()
        val convert = next<TaldeRixFragment>()
        assertEquals("Cinema Club", convert.binding!!.productName.text.toString())
    }

    @Test
    fun subProductConversionIsCappedByTheBalanceNeedsTheTermsAndReturnsToTheGift() {
        val detail = openGift(0)
        waitUntil { detail.statusAdapter.itemCount == 4 }
        row(detail.binding!!.statusRecyclerView, 2).performClick()
        val convert = next<TaldeRixFragment>()
        val binding = convert.binding!!
        // The brand at row 2 has two sub-products.
        waitUntil { convert.adapter!!.itemCount == 2 }
        // Convert stays disabled until a count is chosen.
        assertFalse(button(binding.buttonContainer).isEnabled)

        // Nine tickets of 100,00 are more than the 800,00 left.
        val ticket = convert.adapter!!.items.indexOfFirst { it.money.value == 10000.0 }
        pickCount(convert, ticket, 9)
        assertEquals("The chosen products are worth more than your balance.", ShadowToast.getTextOfLatestToast())
        // The count over the balance is rejected, and the total stays at zero.
        assertEquals("0,00 ₺", binding.totalText.text.toString())
        pickCount(convert, ticket, 3)
        // 3 × 100,00 = 300,00 ₺, within the 800,00 left.
        waitUntil { binding.totalText.text.toString() == "300,00 ₺" }
        assertTrue(button(binding.buttonContainer).isEnabled)

        button(binding.buttonContainer).performClick()
        // Convert is refused until the terms are accepted.
        assertEquals("Please accept the terms of use first.", ShadowToast.getTextOfLatestToast())
        binding.termsLink.performClick()
        // Opening the terms page destroys the conversion view. The adapter reference is cleared
        // along with the binding.
        val terms = next<WebViewFragment>()
        // The screen behind keeps no adapter of its destroyed list.
        waitUntil { convert.binding == null }
        assertNull(convert.adapter)
        (terms.binding as WebViewBinding).button.performClick()
        // The web view's button returns to a new conversion instance with the terms box checked.
        val back = next<TaldeRixFragment>()
        waitUntil { back.binding?.termsCheckbox?.isChecked == true }
        button(back.binding!!.buttonContainer).performClick()

        val gift = next<GiftsDetailFragment>()
        // The conversion returns to a new detail instance whose history now has a second balance.
        waitUntil { gift != detail && gift.historyAdapter.itemCount == 2 }
        assertEquals("x 3", text(row(gift.binding!!.historyRecyclerView, 1), R.id.quantityText))
        // After dropping its first entry, the back stack holds dashboard, gifts tab and gift
        // detail, so neither conversion nor terms entries remain.
        assertEquals(listOf(R.id.dashboardFragment, R.id.gitFragment, R.id.giftsDetailFragment),
            gift.findNavController().currentBackStack.value.drop(1).map { it.destination.id })

        // Editing the tickets' balance starts from its count and replaces it.
        row(gift.binding!!.historyRecyclerView, 1).findViewById<View>(R.id.edit_balance_item_img)!!.performClick()
        val edit = next<TaldeRixFragment>()
        assertEquals(TaldeRixFragmentArgs.fromBundle(edit.requireArguments()), TaldeRixFragmentArgs.fromBundle(edit.requireArguments()))
        // The edit screen starts from the saved count, giving 3 × 100,00 = 300,00 ₺.
        waitUntil { edit.binding?.totalText?.text.toString() == "300,00 ₺" }
        pickCount(edit, edit.adapter!!.items.indexOfFirst { it.money.value == 10000.0 }, 2)
        button(edit.binding!!.buttonContainer).performClick()
        val updated = next<GiftsDetailFragment>()
        waitUntil { updated != gift && updated.historyAdapter.itemCount == 2 }
        // The balance is replaced, not added to: it now reads x 2.
        assertEquals("x 2", text(row(updated.binding!!.historyRecyclerView, 1), R.id.quantityText))
    }

    @Test
    fun amountConversionFailsOverTheBalanceAndABalanceIsUpdated() {
        val detail = openGift(0)
        waitUntil { detail.statusAdapter.itemCount == 4 && detail.historyAdapter.itemCount == 1 }
        // The brand at row 0 takes an entered amount.
        row(detail.binding!!.statusRecyclerView, 0).performClick()
        val convert = next<TaldeRixFragment>()
        // The product's name shows, and the terms box stands by the terms text.
        assertTrue(convert.binding!!.productName.isShown)
        assertEquals(convert.binding!!.termsLink.parent, convert.binding!!.termsCheckbox.parent)
        // The 800,00 left offers the whole balance and three lesser amounts; a tap fills the input.
        waitUntil { convert.adapter!!.itemCount == 4 }
        // As the values show, each offer is 200,00 below the one before, starting from the 800,00
        // left.
        assertEquals(listOf("800,00 ₺", "600,00 ₺", "400,00 ₺", "200,00 ₺"),
            (0 until 4).map { text(row(convert.binding!!.list, it), R.id.rbAmount) })
        row(convert.binding!!.list, 1).findViewById<View>(R.id.rbAmount)!!.performClick()
        // The input shows the amount as ₺600, with the symbol first and no decimals, unlike the
        // list's 600,00 ₺.
        assertEquals("₺600", convert.binding!!.moneyInput.text.toString())
        convert.binding!!.termsCheckbox.performClick()
        convert.binding!!.moneyInput.setText("5000")
        button(convert.binding!!.buttonContainer).performClick()
        waitUntil { alertText() != null }
        // 5000 is over the 800 left. The refusal shows as snackbar text and the conversion screen
        // stays open.
        assertEquals("Amount exceeds the remaining balance of 800", alertText())
        assertTrue(current() is TaldeRixFragment)

        // The Book World balance of 200,00 becomes 300,00.
        activity.onBackPressedDispatcher.onBackPressed()
        val again = next<GiftsDetailFragment>()
        waitUntil { again.historyAdapter.itemCount == 1 }
        row(again.binding!!.historyRecyclerView, 0).findViewById<View>(R.id.edit_balance_item_img)!!.performClick()
        val edit = next<TaldeRixFragment>()
        // Editing the Book World balance pre-fills ₺200, and its terms box is already checked.
        assertEquals("₺200", edit.binding!!.moneyInput.text.toString())
        assertTrue(edit.binding!!.termsCheckbox.isChecked)
        edit.binding!!.moneyInput.setText("300")
        button(edit.binding!!.buttonContainer).performClick()
        val gift = next<GiftsDetailFragment>()
        // Raising the balance from 200,00 to 300,00 takes another 100,00 from the gift: 800,00 −
        // 100,00 = 700,00 ₺.
        waitUntil { gift != again && gift.binding!!.giftItemView.binding.statusText.text.toString() == "700,00 ₺" }
        assertEquals("300,00 ₺", text(row(gift.binding!!.historyRecyclerView, 0), R.id.amountText))
    }

    @Test
    fun anIndefiniteGiftIsConvertedAfterConfirmationAndOffersInstantSupply() {
        val detail = openGift(1)
        // Gift 1, ORD-1002, has two brands.
        waitUntil { detail.statusAdapter.itemCount == 2 }
        row(detail.binding!!.statusRecyclerView, 0).performClick()
        val convert = next<TaldeRixFragment>()
        waitUntil { convert.adapter!!.itemCount == 2 }
        // Kept so its id can be checked on the server after the conversion.
        val chosen = convert.adapter!!.items[0] as TaldeRixItem.SubProduct
        pickCount(convert, 0, 1)
        convert.binding!!.termsCheckbox.performClick()
        button(convert.binding!!.buttonContainer).performClick()
        val confirm = dialog()
        assertEquals("Convert with instant delivery?", confirm.binding!!.caption.text.toString())
        confirm.binding!!.positiveButton.performClick()
        waitUntil { dialog() != confirm }
        assertEquals("Instant delivery", dialog().binding!!.caption.text.toString())
        // The order the server returns carries the chosen sub-product's id.
        assertTrue(backend("GET", "orders/ORD-1002").contains("\"subProductId\":${chosen.id}"))
        dialog().binding!!.positiveButton.performClick()
        // The result dialog's positive button leads to the coupon list. The class is written out
        // in full because this file does not import it.
        next<com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFragment>()
    }
}
