/*
 * Runs the one-time-code screen. It shows the formatted phone number taken from the navigation
 * arguments, and accepts the code either by typing or from an SMS. For the SMS route,
 * onViewCreated starts the Play services SMS user-consent flow, a receiver registered in onStart
 * and unregistered in onStop forwards the consent intent, and resultLauncher puts the digits of
 * the returned message into the pin field. Four coroutines, active while the view lifecycle is at
 * least STARTED, pass the view model's result, resend and timer flows to OtpUiCallback instances.
 */
package com.dalvobex.multiflex.ui.onboarding.otp

import android.app.Activity
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.binding.PinEntryBinding
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.button.MaterialButton
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.common.view.MultiFlexToolbar
import com.dalvobex.multiflex.common.view.PinEntryEditText
import androidx.core.content.ContextCompat
import app.sync.SmsListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.onboarding.FieldTextWatcher
import ui.base.BaseScreenFragment
import ui.base.BaseScreenFragment.applyInsetsFlag
import app.otp.HiltOtpFragment
import app.otp.OtpClickListener
import app.otp.OtpFragmentArgs
import app.otp.OtpUiCallback
import app.otp.OtpViewModel
import app.broadcast.EventBroadcastReceiver
import windowext.configureWindow
import java.util.regex.Pattern

@AndroidEntryPoint
class OtpFragment : HiltOtpFragment<PinEntryBinding>() {

    /**
     * ownerProducer returns this fragment, so the view model lives only as long as this screen and
     * is not shared with the activity or the nav graph.
     */
    val otpViewModel: OtpViewModel by viewModels(
        ownerProducer = { this })


    /**
     * Assigned in onStart before onStop reads it; a new receiver is created on every start.
     */
    lateinit var smsBroadcastReceiver: EventBroadcastReceiver

    /**
     * Reads the navigation arguments from the fragment's arguments bundle on first access and
     * caches them.
     */
    @JvmField
    val navArgsLazy: Lazy<OtpFragmentArgs> = navArgs()

    private val args: OtpFragmentArgs get() = navArgsLazy.value


    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED. Only RESULT_OK with non-null data is handled; a
     * cancelled consent dialog leaves the field untouched.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Keeps only the digits of the whole message. For example, "Your code is 482913"
            // yields "482913", while "Code 1234, valid 5 min" yields "12345". A missing extra
            // yields an empty string.
            result.data?.let { intent ->
                val otp: String =
                    intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty().filter { it.isDigit() }

                binding.pinEntry.setText(otp)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        //SMS event receiver
        val broadcastReceiver = EventBroadcastReceiver(3)
        // The listener holds resultLauncher, which gives the receiver a way to launch the consent
        // intent it receives.
        broadcastReceiver.owner = SmsListener(resultLauncher)
        smsBroadcastReceiver = broadcastReceiver
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // SEND_PERMISSION limits senders to holders of the Play services permission, and
        // RECEIVER_EXPORTED lets that external sender deliver the broadcast at all.
        ContextCompat.registerReceiver(
            requireContext(),
            smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED
        )
    }


    override fun onStop() {
        super.onStop()
        try {
            // Unregistered through the host activity, which is the same context requireContext()
            // returned at registration. Failures such as a receiver that was never registered are
            // ignored.
            requireActivity().unregisterReceiver(smsBroadcastReceiver)
        } catch (_: Throwable) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureWindow(this, true)
        applyInsetsFlag(binding.root, false)
        // Ask Play services to deliver the next incoming SMS through the consent flow
        SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)
        // The pattern is not anchored and rewrites only the first run of ten digits. For example,
        // "5321234567" becomes "0(532) 123 45 67", and input without ten consecutive digits is
        // left unchanged.
        val formattedPhone = Pattern.compile("(\\d{3})(\\d{3})(\\d{2})(\\d{2})")
            .matcher(args.phoneNumber)
            .replaceFirst("0(\$1) \$2 \$3 \$4")
        binding.otpText.text = getString(R.string.otp_sent_message, formattedPhone)
        binding.toolbar.setBackNavigation(findNavController())

        binding.submitButton.setOnClickListener(OtpClickListener(this, 0))
        binding.resend.setOnClickListener(OtpClickListener(this, 1))
        binding.pinEntry.addTextChangedListener(FieldTextWatcher(this, 1))

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle is called on viewLifecycleOwner here, so the four collectors are
            // tied to the view, not to the fragment.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { // Only collect when the lifecycle is STARTED
                launch { collectSubmitEvents(this@OtpFragment) }
                launch { collectResendEvents(this@OtpFragment) }
                launch { collectMessageEvents(this@OtpFragment) }
                launch { collectTimerEvents(this@OtpFragment) }
            }
        }
    }

    /**
     * Uses the same fail-on-first-missing scheme as the onboarding binding. tvPinInfo is checked
     * but not kept; the other six views and the ConstraintLayout root form the PinEntryBinding.
     */
    override fun createBinding(parent: ViewGroup): PinEntryBinding {
        val inflated = layoutInflater.inflate(R.layout.fragment_pin_entry, parent, false)
        // Id of the first required view that is missing, reported below
        var missingId = R.id.submit
        val submit = ViewBindings.findChildViewById<MaterialButton>(inflated, R.id.submit)
        if (submit != null) {
            missingId = R.id.pinEntry
            val pinEntry = ViewBindings.findChildViewById<PinEntryEditText>(inflated, R.id.pinEntry)
            if (pinEntry != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<MultiFlexToolbar>(inflated, R.id.toolbar)
                if (toolbar != null) {
                    missingId = R.id.tvPinInfo
                    if (ViewBindings.findChildViewById<AppCompatTextView>(inflated, R.id.tvPinInfo) != null) {
                        missingId = R.id.otp_text
                        val otpText = ViewBindings.findChildViewById<AppCompatTextView>(inflated, R.id.otp_text)
                        if (otpText != null) {
                            missingId = R.id.manage_account
                            val manageAccount =
                                ViewBindings.findChildViewById<AppCompatTextView>(inflated, R.id.manage_account)
                            if (manageAccount != null) {
                                missingId = R.id.resend
                                val resend = ViewBindings.findChildViewById<AppCompatTextView>(inflated, R.id.resend)
                                if (resend != null) {
                                    return PinEntryBinding(
                                        inflated as ConstraintLayout,
                                        submit,
                                        pinEntry,
                                        toolbar,
                                        otpText,
                                        manageAccount,
                                        resend
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id of that absent
        // view.
        val resourceName = inflated.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * This forwards every resultState value to OtpUiCallback until the collecting
         * coroutine is cancelled.
         */
        @JvmStatic
        suspend fun collectSubmitEvents(target: OtpFragment) {
            target.otpViewModel.resultState.collect(
                OtpUiCallback(target,2)
            )
        }

        /**
         * This forwards every resendState value to OtpUiCallback until the collecting
         * coroutine is cancelled.
         */
        @JvmStatic
        suspend fun collectResendEvents(target: OtpFragment) {
            target.otpViewModel.resendState.collect(
                OtpUiCallback(target,3)
            )
        }

        /** The countdown's seconds, shown in the message (OtpUiCallback 0). */
        @JvmStatic
        suspend fun collectMessageEvents(target: OtpFragment) {
            // Runs until cancelled, like the two collectors above it.
            target.otpViewModel.timerText.collect(OtpUiCallback(target, 0))
        }

        /** Resend is enabled once the countdown lets it (OtpUiCallback 1). */
        @JvmStatic
        suspend fun collectTimerEvents(target: OtpFragment) {
            // Runs until cancelled; timerFinished values go to the callback tagged 1.
            target.otpViewModel.timerFinished.collect(OtpUiCallback(target, 1))
        }
    }
}
