package com.dalvobex.multiflex.ui.dashboard.notifications.settings

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import avatar.ResourceAvatarContent
import com.dalvobex.multiflex.data.model.NotificationPreferenceListItem
import ui.base.BaseScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentNotificationSettingsBinding
import extensions.applyInsetsFlag
import kotlinx.coroutines.launch
import navigation.NotificationSettingsFragmentArgs
import notifications.settings.NotificationPreferenceAdapter
import notifications.settings.NotificationSettingsViewModel
import app.coroutines.ProfileViewModel

@AndroidEntryPoint
class NotificationSettingsFragment : BaseScreenFragment<FragmentNotificationSettingsBinding>() {

    private val viewModel: NotificationSettingsViewModel by viewModels()

    private val profileViewModel: ProfileViewModel by activityViewModels()

    /**
     * Set by the adapter callback and by the load collector, whichever fires last; the save button
     * sends this value.
     */
    private lateinit var preferenceItem: NotificationPreferenceListItem.Item

    private val args: NotificationSettingsFragmentArgs by lazy {
        NotificationSettingsFragmentArgs.fromBundle(requireArguments())
    }

    private lateinit var adapter: NotificationPreferenceAdapter

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val rootView = requireView().findViewById<View>(2131296484)
        rootView.applyInsetsFlag(addBottom = false)

        profileViewModel.refresh()

        // Fill the header with the notification settings content
        binding.header.avatarView.setAvatarContent(ResourceAvatarContent(2131165386))
        binding.header.titleText.text = getString(2131951727)
        binding.header.descriptionText.text = getString(2131951726)

        binding.header.actionButton.apply {
            text = getString(2131951725)
            setOnClickListener {
                viewModel.save(preferenceItem)
            }
        }

        // Initialize the adapter
        adapter =
            NotificationPreferenceAdapter(viewModel.preferences.toMutableList()) { item ->
                preferenceItem = item
            }


        binding.recyclerView.adapter = adapter

        // Each collect suspends until cancelled, so both need their own child coroutine. Run one
        // after the other, the second would never start. Both stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                observeSettings()
            }
            launch {
                observeSaveState()
            }
        }

        // Runs in the view model's scope, so loading is not cancelled when the view is destroyed.
        viewModel.viewModelScope.launch {
            viewModel.loadPreferences()
        }
    }

    override fun onResume() {
        super.onResume()

        val noOnboarding = !args.isOnboarding

        // Header content is shown only outside onboarding. It is set on every resume, not only
        // when the view is created.
        binding.header.contentLayout.isVisible = noOnboarding
    }

    /**
     * Collects the loaded notification settings
     */
    private suspend fun observeSettings() {

        // A null emission means nothing is loaded yet; it is skipped so the current item is kept.
        viewModel.loadState.collect { item ->
            if (item != null) {
                preferenceItem = item
            }
        }

    }

    /**
     * Observes the state of the save operation on the viewmodel
     */
    private suspend fun observeSaveState() {
        viewModel.saveState.collect { saved ->
            if (saved) {
                // Only a true emission leaves the screen; false is ignored.
                findNavController().navigateUp()
            }
        }
    }

    override fun createBinding(container: ViewGroup?): FragmentNotificationSettingsBinding =
        FragmentNotificationSettingsBinding.inflate(layoutInflater, container, false)

}
