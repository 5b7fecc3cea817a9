/*
 * Shows notification preference switches under a header, backed by NotificationSettingsViewModel.
 * onViewCreated connects the header button and the list adapter to viewModel.save, starts two
 * collectors on the view lifecycle, and asks the view model to load preferences. preferenceItem
 * holds the last switch the adapter reported, and the header button saves that item. onResume
 * hides the header content while the screen is part of onboarding.
 */
package com.dalvobex.multiflex.ui.dashboard.notifications.settings

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.coupons.CenterOption
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.NotificationPreferenceListItem
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentNotificationSettingsBinding
import ui.base.BaseScreenFragment.applyInsetsFlag
import kotlinx.coroutines.launch
import navigation.NotificationSettingsFragmentArgs
import notifications.settings.NotificationPreferenceAdapter
import notifications.settings.NotificationSettingsViewModel
import notifications.settings.InjectableFragment
import notifications.settings.ResourceCollector
import notifications.settings.loadPreferences
import notifications.settings.save
import app.coroutines.ProfileViewModel

@AndroidEntryPoint
class NotificationSettingsFragment : InjectableFragment<FragmentNotificationSettingsBinding>() {

    /**
     * Scoped to this fragment, so it outlives view recreation but not the fragment itself, unlike
     * profileViewModel, which the activity shares.
     */
    val viewModel: NotificationSettingsViewModel by viewModels()

    private val profileViewModel: ProfileViewModel by activityViewModels()

    /**
     * Null until the adapter reports a switch change, and the header button passes it to save as
     * it is.
     */
    @JvmField
    var preferenceItem: NotificationPreferenceListItem.Item? = null

    /**
     * Read on first use, in onResume; requireArguments throws if the fragment was created without
     * an arguments bundle.
     */
    private val args: NotificationSettingsFragmentArgs by lazy {
        NotificationSettingsFragmentArgs.fromBundle(requireArguments())
    }

    @JvmField
    var adapter: NotificationPreferenceAdapter? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val rootView = requireView().findViewById<View>(R.id.notificationSettingsRoot)
        applyInsetsFlag(rootView, false)

        profileViewModel.refresh()

        // Fill the header with the notification settings content
        binding.header.avatarView.setAvatarContent(CenterOption(R.drawable.ic_notification_settings))
        binding.header.titleView.text = getString(R.string.notification_settings_title)
        binding.header.subtitleView.text = getString(R.string.notification_settings_description)

        binding.header.actionButton.apply {
            text = getString(R.string.notification_settings_button)
            setOnClickListener {
                viewModel.save(preferenceItem)
            }
        }

        // Initialize the adapter
        adapter =
            NotificationPreferenceAdapter(viewModel.items.toMutableList()) { item ->
                preferenceItem = item
                // Each switch change is saved at once; a failed save puts the switches back.
                viewModel.save(item)
            }

        binding.recyclerView.adapter = adapter

        // Each collect suspends until its flow ends, so the two collectors run as separate child
        // coroutines; both are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                observeSettings()
            }
            launch {
                observeSaveState()
            }
        }

        // Runs in the view model's scope, so loading is not cancelled with the view, and each view
        // recreation starts it again.
        viewModel.viewModelScope.launch {
            viewModel.loadPreferences()
        }
    }

    override fun onResume() {
        super.onResume()

        // For example, isOnboarding true makes this false and hides the header content.
        val noOnboarding = !args.isOnboarding

        binding.header.contentLayout.isVisible = noOnboarding
    }

    /**
     * Collects the loaded notification settings
     */
    suspend fun observeSettings() {

        // The loaded preferences fill the list (ResourceHandler 3).
        viewModel.loadState.collect { item ->
            ResourceCollector(this, 0).emit(item)
        }

    }

    /**
     * Observes the state of the save operation on the viewmodel
     */
    suspend fun observeSaveState() {
        // A failed save puts the switches back, a successful one keeps them (SettingsResourceCallback).
        viewModel.saveState.collect { saved ->
            ResourceCollector(this, 1).emit(saved)
        }
    }

    override fun createBinding(container: ViewGroup?): FragmentNotificationSettingsBinding =
        FragmentNotificationSettingsBinding.inflate(layoutInflater, container, false)

}
