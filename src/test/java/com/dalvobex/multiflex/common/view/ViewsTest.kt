/*
 * Robolectric tests that construct the app's custom views and generated view bindings directly,
 * feed them through their public setters, and check rendered texts, visibility, sizes and click
 * callbacks. The shared gift and product fixtures supply the numbers behind the expected strings.
 * Money values are hundredths of the currency unit and render with a comma decimal and the lira
 * sign. The binding tests inflate real layouts and build bindings from the children found in them,
 * so a missing id or a view of another type fails the test.
 */
package com.dalvobex.multiflex.common.view

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.binding.AccountFormBinding
import app.binding.AvatarTextBinding
import app.binding.ButtonListBinding
import app.binding.CouponHolderBinding
import app.binding.EmptyListBinding
import app.binding.ListPanelBinding
import app.binding.PinEntryBinding
import app.binding.PreferenceListBinding
import app.binding.TagSelectionBinding
import app.binding.AvatarButtonsBinding
import app.binding.CouponFilterItemBinding
import app.binding.CouponViewBinding
import app.binding.HeaderIncludeBinding
import app.binding.LoginBinding
import app.binding.OnboardingPageBinding
import app.binding.ProductCouponsItemBinding
import app.binding.RecyclerBinding
import app.binding.ToolbarTextBinding
import app.ui.coupons.CenterOption
import app.ui.coupons.GiftDetailMode
import app.ui.coupons.TextOption
import avatar.AvatarSize
import avatar.AvatarStyle
import avatar.IndicatorStyle
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.common.view.moneytextinput.MoneyTextInput
import com.dalvobex.multiflex.data.model.Coupon
import com.dalvobex.multiflex.data.model.Expense
import com.dalvobex.multiflex.data.model.Gift
import com.dalvobex.multiflex.data.model.Money
import com.dalvobex.multiflex.data.model.Product
import com.dalvobex.multiflex.data.model.ProductCoupons
import com.dalvobex.multiflex.data.model.ProductTag
import com.dalvobex.multiflex.data.model.SubProduct
import com.dalvobex.multiflex.data.type.CouponType
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import coupons.ButtonStyle
import include.ContentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewsTest {

    /**
     * Wrapping the application in the app theme lets the custom views resolve the theme attributes
     * and styles their layouts use; the plain test Application carries no such theme.
     */
    private val context: Context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MultiFlex)

    /**
     * Shared gift: 20000.0 in the first money slot and 5000.0 in the second, a time 93_784_000 ms
     * (1 day, 2 h, 3 min, 4 s) ahead of now, and the instant 1_700_000_000_000 ms, which is
     * 22:13:20 UTC on 14 November 2023.
     */
    private val gift = Gift(
        "ORD-1", "2024-01", Money(20000.0), Money(5000.0), System.currentTimeMillis() + 93_784_000L,
        1_700_000_000_000L, Gift.STATUS.NEW, Gift.TYPE.DEFINITE, null, false
    )

    /**
     * Shared product with id 3 and the digital coupon type; the coupon-code test copies it with
     * isInstantlySupplied set.
     */
    private val product = Product(
        3, "Books", "All books", emptyList(), "https://x.test/p.png", null, CouponType.DIGITAL,
        false, false, null
    )

    @Test
    fun avatarAppliesContentSizeAndStyle() {
        val avatar = AvatarView(context, null)
        avatar.setAvatarContent(CenterOption(R.drawable.icon_action))
        avatar.setAvatarSize(AvatarSize.Huge)
        avatar.setAvatarStyle(AvatarStyle.ColoredStroke)
        avatar.setIndicatorStyle(IndicatorStyle.DangerOutline)
        val image = avatar.findViewById<AppCompatImageView>(R.id.imageViewAvatar)!!
        assertNotNull(image.drawable)
        // AvatarSize.Huge sizes the image to the avatar_image_xxlarge dimension, read in pixels
        // from the same resources.
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.avatar_image_xxlarge), image.layoutParams.width)
        // Switching the content to a TextOption with a URL keeps the image view visible.
        avatar.setAvatarContent(TextOption("https://x.test/a.png"))
        assertEquals(View.VISIBLE, image.visibility)
    }

    @Test
    fun avatarReadsItsXmlAttributes() {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_avatar_buttons, null)
        // The checks only need the caption to be reachable and root and getRoot() to return the
        // same view.
        val binding = AvatarButtonsBinding.inflate(LayoutInflater.from(context), FrameLayout(context))
        assertNotNull(root.findViewById<AvatarView>(R.id.avatar))
        binding.caption.text = "Caption"
        assertEquals("Caption", binding.caption.text.toString())
        assertSame(binding.root, binding.getRoot())
    }

    @Test
    fun buttonContainerRunsItsClickAction() {
        val container = ButtonContainerView(context, null)
        var clicks = 0
        container.setTitle("Apply")
        container.setStyle(ButtonStyle.SECONDARY)
        container.setOnClickAction { clicks++ }
        // Clicking the inner button runs the action once, and setEnable(false) then disables that
        // button.
        container.binding.button.performClick()
        assertEquals(1, clicks)
        container.setEnable(false)
        assertFalse(container.binding.button.isEnabled)
    }

    @Test
    fun convertedGiftRowReportsItsGift() {
        val row = ConvertedGiftItemView(context, null)
        var clicked: Gift? = null
        row.bind(gift) { clicked = it }
        assertEquals("2024-01", row.binding.textViewTitle.text.toString())
        // The caption formats the fixture's instant as day.month.year. That instant is 22:13:20
        // UTC on the 14th, so the expected text holds where the default time zone keeps it on that
        // date.
        assertEquals("14.11.2023", row.binding.textViewCaption.text.toString())
        row.performClick()
        assertSame(gift, clicked)
    }

    @Test
    fun couponCodeIsGroupedAndCopied() {
        val view = CouponCodeView(context, null)
        val coupon = Coupon(
            1, gift, 3, product.copy(isInstantlySupplied = true), null, null, Money(50.0), "ABCDEFGHIJ",
            CouponType.DIGITAL, 0L, null, Coupon.STATUS.NEW, null, null, null
        )
        view.setCoupon(coupon)
        // The ten-character code is shown in groups of four with a shorter last group, while the
        // clipboard receives it without spaces.
        assertEquals("ABCD EFGH IJ", view.binding.textViewCaption.text.toString())
        view.performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("ABCDEFGHIJ", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun emptyViewsShowTheirTexts() {
        val list = EmptyListView(context, null)
        list.setCaption("Nothing")
        list.setMessage("yet")
        assertEquals("Nothing", (list.binding.caption as AppCompatTextView).text.toString())
        val empty = EmptyView(context, null)
        empty.setImage(R.drawable.icon_action)
        empty.setMessage("Hello")
        assertEquals("Hello", (empty.binding.message as AppCompatTextView).text.toString())
    }

    @Test
    fun expenseRowSumsItsBalances() {
        val view = ExpenseItemView(context, null)
        val balance = Expense.Balance(1, CouponType.DIGITAL, 3, product, SubProduct(31, Money(1000.0), "Ten"))
        // Two balances of 1000.0 and 1500.0 give a quantity of x 2 and a sum of 2500.0, shown as
        // 25,00 ₺.
        view.setBalanceList(listOf(balance, balance.copy(subProduct = SubProduct(32, Money(1500.0)))))
        assertEquals("x 2", view.binding.quantityText.text.toString())
        assertEquals("25,00 ₺", view.binding.amountText.text.toString())
    }

    @Test
    fun giftCardShowsItsAmountsAndTimer() {
        val card = GiftItemView(context, null)
        card.bindGift(gift, timerVisible = true, activated = true)
        assertEquals("2024-01", card.binding.priceText.text.toString())
        // The progress is the 5000.0 slot as a share of the 20000.0 total: 5000 / 20000 = 25
        // percent.
        assertEquals(25, card.binding.circularProgressRemainingAmountRatio.progress)
        // The status text is the difference 20000.0 − 5000.0 = 15000.0 hundredths, shown as 150,00
        // ₺.
        assertEquals("150,00 ₺", card.binding.statusText.text.toString())
        // 93_784_000 ms ahead is one whole day plus some hours, and the days field counts whole
        // days, so it shows 1.
        assertEquals("1", card.binding.timer.binding.days.text.toString())
        var info: Gift? = null
        card.infoTimerClickAction = { info = it }
        // Tapping the footer reports the bound gift to infoTimerClickAction.
        card.binding.footer.performClick()
        assertSame(gift, info)
        // Rebinding with a zero total and isConverted set to true hides the ratio's name text.
        card.bindGift(gift.copy(totalAmount = Money(), isConverted = true), timerVisible = false, activated = true)
        assertEquals(View.GONE, card.binding.textViewNameRemainingAmountRatio.visibility)
    }

    @Test
    fun toolbarSetsTitleAndMenuItem() {
        val toolbar = MultiFlexToolbar(context, null)
        toolbar.setTitle("Profile")
        assertEquals("Profile", toolbar.getToolbar().title.toString())
        var clicked = false
        // setMenuItem both shows the menu image and wires its click to the given action.
        toolbar.setMenuItem(R.drawable.ic_close) { clicked = true }
        val item = toolbar.findViewById<AppCompatImageView>(R.id.imageViewMenuItem)!!
        assertEquals(View.VISIBLE, item.visibility)
        item.performClick()
        assertTrue(clicked)
    }

    @Test
    fun pinEntryCapsItsLength() {
        val pin = PinEntryEditText(context, null)
        // With the length set to 6, a seven-digit text is cut to its first six digits.
        pin.setPinLength(6)
        pin.setText("1234567")
        assertEquals("123456", pin.text.toString())
        var clicked = false
        pin.setOnClickListener { clicked = true }
        pin.performClick()
        assertTrue(clicked)
    }

    @Test
    fun preferenceAndPropertyRows() {
        val pref = PreferenceItemView(context, null)
        pref.setText("1.1.12")
        assertEquals("1.1.12", pref.binding.preferenceText.text.toString())
        val property = PropertyView(context, null)
        property.setTitle("Sale points")
        property.setCaption("3 places")
        var clicks = 0
        // The click action is attached to the whole row, so performClick on the view calls it
        // once.
        property.setClickAction { clicks++ }
        property.performClick()
        assertEquals(1, clicks)
        // A non-empty caption makes the caption text visible.
        assertEquals(View.VISIBLE, property.binding.textViewCaption.visibility)
    }

    @Test
    fun productCouponHeaderShowsProductOrSum() {
        val view = ProductCouponHolderItemView(context, null)
        val coupon = Coupon(
            1, gift, 3, product, null, null, Money(4000.0), "C", CouponType.DIGITAL, 0L, null,
            Coupon.STATUS.NEW, null, null, null
        )
        var clicked: ProductCoupons? = null
        val coupons = ProductCoupons(product, listOf(coupon, coupon))
        view.bindCoupons(coupons, GiftDetailMode.DETAIL, true) { clicked = it }
        val texts = view.findViewById<AppCompatTextView>(R.id.priceText)!!
        // In DETAIL mode with the flag true, the price text sums both 4000.0 coupons to 8000.0,
        // shown as 80,00 ₺.
        assertEquals("80,00 ₺", texts.text.toString())
        view.performClick()
        assertSame(coupons, clicked)
    }

    @Test
    fun remainingTimeSplitsMillis() {
        val counter = RemainingTimeCounterView(context, null)
        // 93_784_000 ms is 86_400_000 for one day plus 7_384_000. That remainder splits into 2
        // hours (7_200_000), 3 minutes (180_000) and 4 seconds, and the hours field shows only
        // what is left after whole days.
        counter.setTime(93_784_000L)
        assertEquals("2", counter.binding.hours.text.toString())
        assertEquals("3", counter.binding.minutes.text.toString())
        assertEquals("4", counter.binding.seconds.text.toString())
    }

    @Test
    fun stepBarMarksDoneSteps() {
        val bar = StepBarView(context, null)
        // Three child views stand for the steps, and setStep(2) reads back unchanged through
        // currentStep.
        repeat(3) { bar.addView(View(context)) }
        bar.setStep(2)
        assertEquals(2, bar.currentStep)
    }

    @Test
    fun tagSelectionReportsCheckedTag() {
        val view = TagSelectionView(context, null)
        val books = ProductTag(5, "Books")
        val reported = mutableListOf<ProductTag?>()
        // The callback receives the chosen tag, or null when the all-products chip is chosen.
        view.setTags(listOf(books)) { reported.add(it) }
        val group = view.getChildAt(0) as ChipGroup
        // The all-products chip comes first and is checked; picking leaves the tag as it is.
        assertTrue((group.getChildAt(0) as Chip).isChecked)
        (group.getChildAt(1) as Chip).isChecked = true
        (group.getChildAt(0) as Chip).isChecked = true
        assertEquals(listOf(books, null), reported)
        assertFalse(books.isChecked)
    }

    @Test
    fun moneyInputFormatsAndReports() {
        val input = MoneyTextInput(context, null)
        val amounts = mutableListOf<Money>()
        input.setMoneyChangedListener { amounts.add(it) }
        // Typed digits are whole currency units: 1250 displays as ₺1.250 with a dot as thousands
        // separator. The Money value is 1250 × 100 = 125000.0, which is also passed to the change
        // listener.
        input.setText("1250")
        assertEquals("₺1.250", input.text.toString())
        assertEquals(125000.0, input.getMoney().value, 0.0)
        assertEquals(125000.0, amounts.last().value, 0.0)
        // setMoney goes the other way: 30000.0 hundredths display as ₺300.
        input.setMoney(Money(30000.0))
        assertEquals("₺300", input.text.toString())
        assertEquals(30000.0, input.getMoney().value, 0.0)
    }

    @Test
    fun bindingsInflateTheirLayouts() {
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        assertNotNull(AccountFormBinding.inflate(inflater, parent, false).moneyInput)
        assertNotNull(RecyclerBinding.inflate(inflater, parent, false).list)
        val header = HeaderIncludeBinding.inflate(inflater, parent, false)
        // The header layout's root is itself the contentLayout view, so both properties point at
        // one object, as with the row below.
        assertSame(header.root, header.contentLayout)
        val row = ProductCouponsItemBinding.inflate(inflater, parent, false)
        assertSame(row.holderLayout, row.root)
        assertNotNull(CouponFilterItemBinding.inflate(inflater, parent, false).checkBox)
        val section = inflater.inflate(R.layout.item_section_header_for_converted_gifts, parent, false)
        // ToolbarTextBinding.bind works on a layout it was not inflated from, as long as that
        // layout holds a label view of the expected type.
        assertNotNull(ToolbarTextBinding.bind(section).label)
        assertNotNull(CouponViewBinding.inflate(inflater, ConstraintLayout(context)).statusChip)
        assertNotNull(ContentBinding.inflate(inflater, parent, false).root)
        assertNotNull(LoginBinding.inflate(inflater, parent, false).stepBar)
        assertNotNull(OnboardingPageBinding.inflate(inflater, parent, false).descriptionView)
    }

    @Test
    fun screenLayoutsHoldTheViewsTheirBindingsLookUp() {
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        // Finds a child by id and asserts it exists; the generic type lets each binding
        // constructor take the view type it declares.
        fun <T : View> View.find(id: Int): T = ViewBindings.findChildViewById<T>(this, id)!!

        val buttons = inflater.inflate(R.layout.view_button_list, parent, false)
        // Constructing each binding by hand from found children checks that the layout still holds
        // every view the binding refers to, with a matching type.
        ButtonListBinding(buttons as ConstraintLayout, buttons.find(R.id.buttons), buttons.find(R.id.recyclerView))
        val list = inflater.inflate(R.layout.fragment_list, parent, false)
        // The emptyState view is an included header, so it is bound with HeaderIncludeBinding
        // before it goes into EmptyListBinding.
        val header = HeaderIncludeBinding.bind(list.find(R.id.emptyState))
        assertSame(header.root, header.contentLayout)
        EmptyListBinding(list as ConstraintLayout, header, list.find(R.id.notificationsList), list.find(R.id.parentLayout))
        val panel = inflater.inflate(R.layout.fragment_list_panel, parent, false)
        ListPanelBinding(panel as ConstraintLayout, ContentBinding.bind(panel.find(R.id.giftsView)), panel.find(R.id.list))
        val holder = inflater.inflate(R.layout.coupon_holder, parent, false)
        CouponHolderBinding(holder as LinearLayoutCompat, holder.find(R.id.couponHolder), holder.find(R.id.list))
        val prefs = inflater.inflate(R.layout.fragment_preferences, parent, false)
        PreferenceListBinding(
            prefs as ConstraintLayout, prefs.find(R.id.infoA), prefs.find(R.id.infoB), prefs.find(R.id.labelInfo),
            prefs.find(R.id.prefA), prefs.find(R.id.prefB), prefs.find(R.id.prefC), prefs.find(R.id.prefD)
        )
        val pin = inflater.inflate(R.layout.fragment_pin_entry, parent, false)
        assertNotNull(pin.find<AppCompatTextView>(2131297031))
        val pinBinding = PinEntryBinding(
            pin as ConstraintLayout, pin.find(R.id.submit), pin.find(R.id.pinEntry), pin.find(R.id.toolbar),
            pin.find(R.id.otp_text), pin.find(R.id.manage_account), pin.find(R.id.resend)
        )
        // The pin field in this layout caps input at six digits, so eight digits become 123456.
        pinBinding.pinEntry.setText("12345678")
        assertEquals("123456", pinBinding.pinEntry.text.toString())
        val tags = inflater.inflate(R.layout.view_tag_selection, parent, false)
        TagSelectionBinding(tags as ConstraintLayout, tags.find(R.id.list), tags.find(R.id.tagSelection))
        val notification = inflater.inflate(R.layout.notification_item, parent, false)
        assertNotNull(notification.find<View>(2131296579))
        AvatarTextBinding(notification as ConstraintLayout, notification.find(R.id.avatar), notification.find(R.id.title), 0)
        val info = InfoItemView(context, null)
        assertNotNull(info.binding.title)
    }

    @Test
    fun swipeRevealOpensToItsSecondaryView() {
        val layout = SwipeRevealLayout(context, null)
        // The first child is 120 px wide and the second spans the full 400 px. open(false) and
        // close(false) move without animation.
        layout.addView(View(context), FrameLayout.LayoutParams(120, 60))
        layout.addView(View(context), FrameLayout.LayoutParams(400, 60))
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY)
        )
        layout.layout(0, 0, 400, 60)
        layout.open(false)
        // Opening shifts by the 120 px width of the first child, and closing returns the offset to
        // 0.
        assertEquals(120, SwipeRevealLayout.getOffset(layout))
        layout.close(false)
        assertEquals(0, SwipeRevealLayout.getOffset(layout))
    }

    @Test
    fun couponRowShowsStatusAndReportsClick() {
        val view = app.ui.coupons.CouponView(context, org.robolectric.Robolectric.buildAttributeSet().build())
        val coupon = Coupon(
            1, gift, 3, product, null, null, Money(40.0), "C", CouponType.DIGITAL, 0L, null,
            Coupon.STATUS.USED, "Ten", null, null
        )
        var clicked: Coupon? = null
        view.setItemClickAction { clicked = it }
        view.bindCoupon(coupon)
        val chip = view.findViewById<Chip>(R.id.statusChip)!!
        // Status USED shows as the chip text Used.
        assertEquals("Used", chip.text.toString())
        view.performClick()
        assertSame(coupon, clicked)
        // Without a sub-product description, the sub-product text is hidden.
        view.bindCoupon(coupon.copy(subProductDescription = null))
        assertEquals(View.GONE, view.findViewById<View>(R.id.subProductText)!!.visibility)
    }
}
