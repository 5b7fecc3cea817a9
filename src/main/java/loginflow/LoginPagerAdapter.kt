package loginflow

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.onboarding.OnboardingPageFragment

/**
 * The five intro pages of the login screen, each an OnboardingPageFragment told its position.
 */
class LoginPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = 5

    override fun createFragment(position: Int): Fragment = OnboardingPageFragment().apply {
        arguments = bundleOf("key_arg_pager_position" to position)
    }
}
