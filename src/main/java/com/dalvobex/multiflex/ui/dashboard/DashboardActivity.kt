/*
 * Hosts the dashboard's bottom-navigation screens and mirrors ProfileViewModel state onto the
 * shared toolbar, the loading overlay and failure handling. onCreate lights the status bar, wires
 * the toolbar and bottom bar to the nav host's controller, starts the view model collectors, then
 * may ask for notification permission. Each destination change sets the title from the
 * destination's label and clears the previous screen's action. The new screen can then push its
 * own action, title and visibility through the view model.
 */
package com.dalvobex.multiflex.ui.dashboard

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import ui.base.BaseActivity
import com.dalvobex.multiflex.R
import dagger.hilt.android.AndroidEntryPoint
import app.coroutines.ProfileViewModel
import databinding.ActivityDashboardBinding
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import observer.FlowObserver
import androidx.core.view.isVisible
import kotlinx.coroutines.coroutineScope
import resource.Resource

@AndroidEntryPoint
class DashboardActivity : BaseActivity<ActivityDashboardBinding>() {
    override fun getProgressView(): View = binding.contentBinding.root
    /**
     * The view model is created on first access through the getter below, not when the activity is
     * constructed.
     */
    private val viewModelDelegate: Lazy<ProfileViewModel> = viewModels()

    private val viewModel: ProfileViewModel get() = viewModelDelegate.value

    private val notificationRequestCode = 1006

    /**
     * Looked up on every access; the cast throws if nav_host_fragment is absent or is not a
     * NavHostFragment.
     */
    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupSystemBars()
        setupNavigation()
        observeViewModel()
        requestNotificationPermissionOnce()
    }

    private fun setupSystemBars() {
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = true
    }

    private fun setupNavigation() {
        val topLevelDestinations = setOf(
            R.id.dashboardFragment,
            R.id.gitFragment,
            R.id.profileFragment
        )

        val appBarConfiguration = AppBarConfiguration(topLevelDestinations)

        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.toolbar.setTitle(destination.label?.toString())
            // A screen's toolbar action and title are its own: the new destination sets its own.
            viewModel.clearToolbarMenu()
        }

        // The three destinations above count as top level, so none of them shows an up arrow in
        // the toolbar.
        binding.toolbar.getToolbar().setupWithNavController(navController, appBarConfiguration)

        binding.bottomNav.setupWithNavController(navController)
    }


    private fun observeViewModel() {
        // Each emission of userData triggers setupUserData; the collector block itself does
        // nothing.
        FlowObserver(this, viewModel.userData.onEach { viewModel.setupUserData() }) {}

        lifecycleScope.launch {
            // The collectors run only while the activity is at least STARTED. They are cancelled
            // on stop and restarted on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectLoadingState() }
                launch { collectErrorState() }
                launch { collectToolbarState() }
            }
        }

        // These run on every onCreate, so they run again whenever the activity is recreated.
        viewModel.submitDeviceInfo()
        viewModel.fetchCashbackTotal()
    }

    internal suspend fun collectLoadingState() {
        viewModel.loadingState.collect { isLoading ->
            loadingScreen(isLoading)
        }
    }

    internal suspend fun collectErrorState() {
        viewModel.errorState.collect { resultData ->
            showResultScreen(resultData)
        }
    }

    /** The toolbar shows the action, the title and the visibility the current screen asked for. */
    private suspend fun collectToolbarState() = coroutineScope {
        launch {
            viewModel.actionButton.collect { action ->
                if (action != null) {
                    binding.toolbar.setMenuItem(action.icon, action.onClick)
                } else {
                    (binding.toolbar.binding.menuItem as View).visibility = View.GONE
                }
            }
        }
        // A null title keeps whatever title is showing, such as the one the destination listener
        // set from its label.
        launch { viewModel.title.collect { title -> if (title != null) binding.toolbar.setTitle(title) } }
        launch { viewModel.toolbarVisible.collect { visible -> binding.toolbar.isVisible = visible } }
    }

    /** The loading overlay (progressView) follows the view model's calls. */
    private fun loadingScreen(isLoading: Boolean) {
        handleResource(Resource.Loading(isLoading), true, true, null)
    }

    /**
     * A failed call: 403 shows the warning dialog, a contract error opens the contract screen,
     * anything else an error alert.
     */
    private fun showResultScreen(failure: Resource.Failure) {
        handleResource(failure, true, true, DashboardFailureCallback(this))
    }

    private fun requestNotificationPermissionOnce() {
        // The POST_NOTIFICATIONS runtime permission exists only from API 33, so nothing is asked
        // on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val granted = ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

            // The rationale check is false both before the first request and after a permanent
            // denial. The request fires only in those cases and never after a plain denial.
            if (!granted && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS))
                requestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    notificationRequestCode
                )
        }
    }


    override fun createBinding(): ActivityDashboardBinding =
        ActivityDashboardBinding.inflate(layoutInflater)
}
