/*
 * Builds the phone-entry onboarding screen. createBinding inflates the layout, checks it and wraps
 * it in a LoginBinding. onViewCreated then wires the pin field, the submit button and a ViewPager2
 * of child pages, and fills the step bar with five segments. The page callback and masked text
 * watcher added in onViewCreated are removed again in onDestroyView, so the two methods must stay
 * paired. While the fragment is at least STARTED, two coroutines pass the view model's loginState
 * and otpState values to LoginStateCollector instances.
 */
package com.dalvobex.multiflex.ui.onboarding.login

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.LoginBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.common.view.StepBarView
import dagger.hilt.android.AndroidEntryPoint
import app.data.PreferencesRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.onboarding.FieldTextWatcher
import app.onboarding.HiltLoginFragment
import app.onboarding.LoginClickListener
import loginflow.LoginPagerAdapter
import app.onboarding.LoginStateCollector
import app.onboarding.LoginViewModel
import paging.StepPageCallback
import mask.MaskedTextWatcher
import ui.base.BaseScreenFragment.applyInsets
import windowext.configureWindow

@AndroidEntryPoint
class LoginFragment : HiltLoginFragment<LoginBinding>() {

    /**
     * Filled in by Hilt when the fragment attaches, so it is only safe to read from onAttach
     * onward.
     */
    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    /**
     * Lazily created and scoped to this fragment; the companion collectors read its flows through
     * this property, which is why it is not private.
     */
    val viewModel by viewModels<LoginViewModel>()

    /**
     * Held in a field because the same instance must be passed to removeTextChangedListener in
     * onDestroyView; it stays null until onViewCreated runs.
     */
    @JvmField
    var textWatcher: MaskedTextWatcher? = null
    /**
     * Created once per fragment instance, so the same object can be unregistered later.
     */
    private val pageChangeCallback = StepPageCallback(2, this)
    private val inputListener = FieldTextWatcher(this, 0)

    /**
     * Undoes the registrations from onViewCreated. Any Throwable, including one from reading
     * binding during teardown, is swallowed so that destroying the view never fails.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
            binding.pin.removeTextChangedListener(textWatcher)

        } catch (_: Throwable) {
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        configureWindow(this, false)
        applyInsets(binding.root, binding.root.findViewById(R.id.toolbarOnboarding))

        // The mask watcher wraps the pin field together with inputListener, and is stored so that
        // it can be detached later.
        textWatcher = MaskedTextWatcher(binding.pin, inputListener)
        binding.pin.addTextChangedListener(textWatcher)
        binding.pin.setOnClickListener(LoginClickListener(this, 0))
        // Uses childFragmentManager and the fragment's lifecycle, so the pages are nested
        // fragments owned by this one.
        val adapter = LoginPagerAdapter(childFragmentManager, lifecycle)
        val bar: StepBarView = binding.stepBar

        binding.pager.adapter = adapter

        // Adds five equal-weight segments to the step bar with 5 px side margins. Only segment 0
        // starts with the selected drawable, so the bar first shows step one of five.
        for (i in 0 until 5) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f
            )
            params.setMargins(5, 0, 5, 0)
            val dot = View(bar.context)
            dot.setBackgroundResource(if (i == 0) R.drawable.tab_selected else R.drawable.tab_un_selected)
            dot.layoutParams = params
            bar.addView(dot)
        }

        // Registered after the adapter and the segments exist, so the callback's first page event
        // finds the bar already populated.
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        binding.submit.setOnClickListener(LoginClickListener(this, 1))

        // Both collectors run in parallel while the lifecycle is at least STARTED; they are
        // cancelled on stop and launched again on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectNavigationEvents(this@LoginFragment) }
                launch { collectStateEvents(this@LoginFragment) }
            }
        }
    }

    /**
     * Inflates without attaching to parent and looks up each required view in a fixed order.
     * missingId is updated before every lookup, so when a check fails it names the view that was
     * absent. For example, if header is missing, the message reports header's resource name.
     * imageViewLogo, imageViewPhone, toolbarOnboarding and tvPhoneTitle are only checked for
     * presence and are not stored in the binding.
     */
    override fun createBinding(parent: ViewGroup): LoginBinding {
        val inflated = layoutInflater.inflate(R.layout.fragment_onboarding, parent, false)
        // Id of the first required view that is missing, reported below
        var missingId = R.id.submit
        val submit = ViewBindings.findChildViewById<MaterialButton>(inflated, R.id.submit)
        if (submit != null) {
            missingId = R.id.imageViewLogo
            if (ViewBindings.findChildViewById<AppCompatImageView>(inflated, R.id.imageViewLogo) != null) {
                missingId = R.id.imageViewPhone
                if (ViewBindings.findChildViewById<AppCompatImageView>(inflated, R.id.imageViewPhone) != null) {
                    missingId = R.id.header
                    val header = ViewBindings.findChildViewById<ConstraintLayout>(inflated, R.id.header)
                    if (header != null) {
                        missingId = R.id.stepBar
                        val stepBar = ViewBindings.findChildViewById<StepBarView>(inflated, R.id.stepBar)
                        if (stepBar != null) {
                            missingId = R.id.pin
                            val pin = ViewBindings.findChildViewById<TextInputEditText>(inflated, R.id.pin)
                            if (pin != null) {
                                missingId = R.id.toolbarOnboarding
                                if (ViewBindings.findChildViewById<MaterialToolbar>(inflated, R.id.toolbarOnboarding) != null) {
                                    missingId = R.id.tvPhoneTitle
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(inflated, R.id.tvPhoneTitle) != null) {
                                        missingId = R.id.pager
                                        val pager = ViewBindings.findChildViewById<ViewPager2>(inflated, R.id.pager)
                                        if (pager != null) {
                                            // The root is cast to ConstraintLayout, so a different
                                            // root type in the layout would throw
                                            // ClassCastException here.
                                            return LoginBinding(
                                                inflated as ConstraintLayout,
                                                submit,
                                                header,
                                                stepBar,
                                                pin,
                                                pager
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, turning the id into its resource name for the
        // error message.
        val resourceName = inflated.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmStatic
        suspend fun collectNavigationEvents(target: LoginFragment) {
            // collect suspends for as long as the flow emits, handing each value to the collector;
            // it stops only when the launching coroutine is cancelled.
            target.viewModel.loginState.collect(
                LoginStateCollector(target, 0)
            )
        }

        @JvmStatic
        suspend fun collectStateEvents(target: LoginFragment) {
            // Same pattern as above for otpState, with a differently tagged LoginStateCollector.
            target.viewModel.otpState.collect(
                LoginStateCollector(target, 1)
            )
        }
    }
}
