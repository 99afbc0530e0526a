package com.yandex.dalveto.androidapp.common

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages made of the given tabs, in their order. Only the current page's fragment is resumed.
 */
class ViewPagerAdapter(
    fragmentManager: FragmentManager,
    private vararg val tabs: FragmentTab
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = tabs[position].createFragment()

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence = tabs[position].title

    /**
     * The fragment shown at the position, created if it is not there yet.
     */
    fun getFragmentAt(container: ViewGroup, position: Int): Fragment =
        instantiateItem(container, position) as Fragment
}
