package com.dalvobex.multiflex.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.data.PreferencesRepository
import app.di.ActivityGraph
import app.splash.SplashAction
import app.splash.SplashViewModel
import app.splash.collectWhileStarted
import app.splash.waitForSplash
import app.binding.ConstraintFooterBinding
import com.dalvobex.multiflex.R
import include.ContentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import resource.Resource
import ui.base.BaseActivity

/**
 * The launcher: fetches the app settings (SplashViewModel), asks for a forced update when they
 * say so, else opens the dashboard when a session is stored and the onboarding when not
 * (SplashAction).
 */
@AndroidEntryPoint
class SplashActivity : BaseActivity<ConstraintFooterBinding>() {

    lateinit var preferenceStorage: PreferencesRepository

    val viewModel: SplashViewModel by viewModels()

    /** The activity's lifecycle, whose state app.ui.ValueProvider reads. */
    val lifecycleRegistry: Lifecycle get() = lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferenceStorage = (generatedComponent() as ActivityGraph).parent.preferencesProvider.get() as PreferencesRepository
        lifecycleScope.launch { waitForSplash() }
    }

    override fun createBinding(): ConstraintFooterBinding {
        val root = LayoutInflater.from(this).inflate(R.layout.activity_splash, null, false)
        val content = ContentBinding.bind(ViewBindings.findChildViewById(root, R.id.content)!!)
        return ConstraintFooterBinding(root as ConstraintLayout, content)
    }

    override fun getProgressView(): View = binding.content.root

    fun handleState(state: Resource<*>, action: SplashAction) = handleResource(state, true, false, action)

    companion object {
        /** Follows the settings while the activity is started. */
        @JvmStatic
        suspend fun observeSplash(activity: SplashActivity) = activity.collectWhileStarted()
    }
}
