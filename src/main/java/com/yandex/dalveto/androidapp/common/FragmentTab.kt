package com.yandex.dalveto.androidapp.common

import androidx.fragment.app.Fragment

/**
 * One page of a ViewPagerAdapter: how to create its fragment, and its tab's title.
 */
class FragmentTab(
    val createFragment: () -> Fragment,
    val title: CharSequence
)
