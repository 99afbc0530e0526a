/*
 * Base fragment that shows a ViewPager and gives the host a separate TabLayout as its app bar
 * view. createContentView runs the setup in order: find the pager, inflate the tab layout, install
 * the optional page-change listener and the subclass adapter, and apply an optional start page. It
 * then binds the tabs to the pager and lets subclasses style each tab. The viewPager and
 * requireTabLayout accessors throw IllegalStateException until createContentView has run.
 */
package com.yandex.dalveto.androidapp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.yandex.dalveto.androidapp.common.ViewPagerAdapter

abstract class TabsContentFragment: MainContentFragment() {
    /**
     * Nullable backing field; subclasses read it through viewPager, which throws while it is
     * unset.
     */
    protected var _viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null

    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    protected val requireTabLayout: TabLayout
        get() = checkNotNull(tabLayout)

    protected val viewPager: ViewPager
        get() = checkNotNull(_viewPager) { "'_viewPager' is not initialized" }

    protected val adapter: ViewPagerAdapter
        get() = viewPager.adapter as ViewPagerAdapter

    override fun getAppBarView(): TabLayout =
        requireTabLayout

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the page views held by the pager once the fragment's view is destroyed.
        _viewPager?.removeAllViews()
    }

    /**
     * Returns the index of the page to open first. Null leaves the pager on its default page and
     * skips the listener workaround.
     */
    protected open fun setupViewPager(viewPager: ViewPager): Int? = null

    protected abstract fun setupTab(tab: TabLayout.Tab, position: Int)

    protected open fun setupTabs(tabLayout: TabLayout, tabCount: Int) {
        // Indices for which getTabAt returns null are skipped.
        for (i in 0..<tabCount) {
            val tab = tabLayout.getTabAt(i)
            if (tab != null) {
                setupTab(tab, i)
            }
        }
    }

    private fun setupViewPagerInner(viewPager: ViewPager): ViewPagerAdapter {
        createOnPageChangeListener()?.let { listener ->
            viewPager.addOnPageChangeListener(listener)
            pageChangeListener = listener
        }

        return createAdapter().also {
            viewPager.adapter = it
        }
    }


    protected open fun createOnPageChangeListener(): ViewPager.OnPageChangeListener? = null

    protected abstract fun createAdapter(): ViewPagerAdapter

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val contentView = inflater.inflate(R.layout.fragment_view_pager, container, false)

        _viewPager = contentView.findViewById(R.id.view_pager)
        // Inflated with no parent, so it is not attached here; getAppBarView hands it to the host.
        val tabLayout = (inflater.inflate(R.layout.tab_layout, null) as TabLayout).also { this.tabLayout = it }

        val adapter = setupViewPagerInner(viewPager)
        setupViewPager(viewPager)?.let {
            // The listener is detached around setCurrentItem so the jump does not notify it, then
            // it is re-added.
            pageChangeListener?.let(viewPager::removeOnPageChangeListener)
            viewPager.setCurrentItem(it, false)
            pageChangeListener?.let(viewPager::addOnPageChangeListener)

            // Selecting page 0 when it is already current fires no onPageSelected, so the listener
            // is called by hand, for any first page, once the pager has added its pages: told
            // before (as setCurrentItem tells it of another page), the adapter would make a second
            // fragment for the page, never attached.
            viewPager.post { pageChangeListener?.onPageSelected(it) }
        }

        tabLayout.setupWithViewPager(viewPager)
        // Runs after setupWithViewPager, because that call creates one tab per adapter page;
        // called earlier, getTabAt would find no tabs.
        setupTabs(tabLayout, adapter.count)

        return contentView
    }
}
