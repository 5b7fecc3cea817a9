package paging

import androidx.viewpager2.widget.ViewPager2
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.ui.onboarding.login.LoginFragment

/**
 * Marks the step of the login screen's step bar that matches the intro page shown.
 */
class StepPageCallback(private val kind: Int, private val fragment: LoginFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val bar = fragment.binding?.stepBar ?: return
        for (i in 0 until bar.childCount) {
            bar.getChildAt(i).setBackgroundResource(if (i == position) R.drawable.tab_selected else R.drawable.tab_un_selected)
        }
    }
}
