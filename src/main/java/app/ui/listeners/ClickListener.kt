/*
 * Routes every click through one View.OnClickListener type, using an integer kind to choose among
 * fourteen behaviours and casting the stored target to the type that kind expects. Each kind must
 * be paired with a matching target, because a mismatch only fails at the cast when the click
 * arrives, not at construction. The behaviours pop or navigate the back stack, clear, mask or
 * focus text fields, show a dropdown, dismiss a date picker, or launch coroutine work on a view
 * model or view lifecycle scope. Any kind outside 0 to 12 falls through to navigating up.
 */
package app.ui.listeners

import app.extensions.navigateBack
import app.dialog.WarningDialogFragment
import app.dialog.confirm

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.AutoCompleteTextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration

import app.onboarding.steps.approveContract
import app.onboarding.steps.approveGdprContract
import com.dalvobex.multiflex.common.view.PinEntryEditText
import com.dalvobex.multiflex.data.type.ErrorCodeType
import com.dalvobex.multiflex.ui.common.WebViewFragment
import com.dalvobex.multiflex.ui.dashboard.notifications.NotificationsFragment
import com.dalvobex.multiflex.ui.dashboard.notifications.settings.NotificationSettingsFragment
import com.dalvobex.multiflex.ui.onboarding.contract.ContractFragment
import com.dalvobex.multiflex.ui.splash.SplashActivity

import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch

class ClickListener: View.OnClickListener {

    /**
     * Selects the branch in onClick; 13, and any value that no branch from 0 to 12 matches, means
     * navigate up.
     */
    val kind: Int
    /**
     * Must be a non-null object of the type its kind expects, since every branch casts it
     * unconditionally.
     */
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    // Toolbar up navigation; the configuration is not consulted
    constructor(navController: NavController, configuration: AppBarConfiguration) {
        // Kind 13 matches no explicit branch, so clicks reach the else branch and call navigateUp
        // on this controller.
        this.kind = 13
        this.target = navController
    }

    override fun onClick(view: View) {
        val kind = this.kind
        val target = this.target
        when (kind) {
            0 -> {
                val fragment = target as WebViewFragment
                // Tell the previous screen that the content was approved, then leave
                val previousEntry = fragment.findNavController().previousBackStackEntry
                if (previousEntry != null) {
                    val handle = previousEntry.savedStateHandle
                    handle.set("key_arg_is_approve", true)
                }
                fragment.findNavController().popBackStack()
                return
            }
            1 -> {
                val delegate = target as TextInputLayout
                val editText = delegate.editText
                if (editText != null) {
                    val text = editText.text
                    if (text != null) {
                        text.clear()
                    }
                    // Refreshes the end icon so its drawable state matches the now-empty field;
                    // skipped entirely when no edit text is attached.
                    delegate.refreshEndIconDrawableState()
                }
                return
            }
            2 -> {
                (target as AutoCompleteTextView).showDropDown()
                return
            }
            3 -> {
                val toggle = target as TextInputLayout
                val field = toggle.editText
                if (field != null) {
                    // The selection end is saved first because swapping the transformation method
                    // can move the cursor; a cursor at 5 is put back at 5, while -1 skips
                    // restoring.
                    val selectionEnd = field.selectionEnd
                    val current = toggle.editText
                    // Only a PasswordTransformationMethod counts as masked; any other method, or
                    // none, is switched to masking.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        field.transformationMethod = null
                    } else {
                        field.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        field.setSelection(selectionEnd)
                    }
                    toggle.refreshEndIconDrawableState()
                }
                return
            }
            4 -> {
                (target as NotificationsFragment).navigateBack()
                return
            }
            5 -> {
                (target as NotificationSettingsFragment).navigateBack()
                return
            }
            6 -> {
                val fragment = target as ContractFragment
                // With no cached error code nothing is approved; the GDPR code picks the GDPR
                // approval and every other code the regular one.
                val cachedId: Int? = fragment.viewModel.errorCode
                if (cachedId != null) {
                    val code = cachedId.toInt()
                    if (ErrorCodeType.from(code) == ErrorCodeType.GDPR_CONTRACT_APPROVAL_REQUIRED) {
                        val viewModel = fragment.viewModel
                        viewModel.viewModelScope.launch { viewModel.approveGdprContract() }
                    } else {
                        val viewModel = fragment.viewModel
                        viewModel.viewModelScope.launch { viewModel.approveContract() }
                    }
                }
                return
            }
            7 -> {
                val viewModel = (target as SplashActivity).viewModel
                viewModel.viewModelScope.launch { viewModel.checkForceUpdateEnabled() }
                return
            }
            8 -> {
                (target as MaterialDatePicker<*>).dismiss()
                return
            }
            9 -> {
                val fragment = target as WarningDialogFragment
                // The view lifecycle scope cancels the confirm coroutine if the dialog's view is
                // destroyed first.
                fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.confirm() }
                return
            }
            10 -> {
                (target as NavController).popBackStack()
                return
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val onItemClick = target as (AppCompatImageView) -> Unit
                // The clicked view itself is handed to the callback, so kind 11 needs the listener
                // set on an AppCompatImageView.
                onItemClick(view as AppCompatImageView)
                return
            }
            12 -> {
                val pinEntry = target as PinEntryEditText
                // Requires non-null text; the cursor is moved to its end before the click is
                // forwarded to the field's own clickListener, if one is set.
                val editable = pinEntry.text!!
                pinEntry.setSelection(editable.length)
                val listener = pinEntry.clickListener
                if (listener != null) {
                    listener.onClick(view)
                }
                return
            }
            else -> {
                (target as NavController).navigateUp()
                return
            }
        }
    }
}
