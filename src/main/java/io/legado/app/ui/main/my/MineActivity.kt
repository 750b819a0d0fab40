/*
 * Hosts a ViewPager that shows one MyFragment page per entry of pageIds, with its edge glow tinted
 * by the theme's primary color. initView installs PageAdapter. The adapter creates fragments on
 * demand, records each one in fragmentMap under its page id, and reports every page as gone, so
 * any data change rebuilds them all.
 */
package io.legado.app.ui.main.my

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.wellelor.book.databinding.ActivityMyConfigBinding
import io.legado.app.base.VMBaseActivity
import io.legado.app.utils.setEdgeEffectColor
import kotlin.LazyThreadSafetyMode
import theme.ThemeHolder

class MineActivity : VMBaseActivity<ActivityMyConfigBinding, MineViewModel>() {
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMyConfigBinding.inflate(layoutInflater)
    }
    /**
     * Its size sets the page count, and each value is the fragmentMap key for the page at that
     * index.
     */
    val pageIds = arrayOf(0)
    private val fragmentMap = hashMapOf<Int, Fragment>()
    override val viewModel by viewModels<MineViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewPagerMain.setEdgeEffectColor(ThemeHolder.primaryColor(this))
        binding.viewPagerMain.offscreenPageLimit = 3
        binding.viewPagerMain.adapter = PageAdapter(supportFragmentManager)
    }

    /**
     * This behavior lets only the visible page's fragment reach RESUMED; offscreen pages stop at
     * STARTED.
     */
    inner class PageAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return pageIds.size
        }

        override fun getItem(position: Int): Fragment {
            return MyFragment()
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            // A re-created page replaces the earlier entry for the same id.
            fragmentMap[pageIds[position]] = fragment
            return fragment
        }

        override fun getItemPosition(obj: Any): Int {
            // Forces every page to be destroyed and re-created on notifyDataSetChanged.
            return POSITION_NONE
        }

    }


}
