/*
 * Hosts a themed ViewPager whose adapter supplies a single bookshelf fragment page. As pages are
 * instantiated, the adapter stores each fragment in the activity's map under the id that pageIds
 * gives for that position.
 */
package io.legado.app.ui.main.bookshelf

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.wellelor.book.databinding.ActivityMyConfigBinding
import io.legado.app.base.VMBaseActivity
import io.legado.app.ui.main.bookshelf.style1.BookshelfFragment1
import io.legado.app.utils.setPagerTheme
import theme.ThemeHolder

class BookshelfActivity : VMBaseActivity<ActivityMyConfigBinding, BookshelfViewModel>() {

    override val binding by lazy { ActivityMyConfigBinding.inflate(layoutInflater) }
    override val viewModel by viewModels<BookshelfViewModel>()
    private val fragments = HashMap<Int, Fragment>()
    /**
     * Maps pager position to map key: position 0 gives id 0, and it has exactly one entry to match
     * getCount.
     */
    private val pageIds = arrayOf(0)

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewPagerMain.apply {
            setPagerTheme(ThemeHolder.primaryColor(this@BookshelfActivity))
            offscreenPageLimit = 2
            adapter = BookshelfPagerAdapter(supportFragmentManager)
        }

    }

    private inner class BookshelfPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int) = BookshelfFragment1()

        override fun getCount() = 1

        /**
         * Records whatever fragment the superclass returns for the position, so the map holds the
         * instance actually attached to the pager.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            fragments[pageIds[position]] = fragment
            return fragment
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
         * pages are recreated instead of reused.
         */
        override fun getItemPosition(obj: Any): Int {
            return POSITION_NONE
        }
    }


}
