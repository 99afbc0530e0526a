package com.yandex.crowd.core.adapterdelegates

import com.yandex.dalveto.androidapp.R

/**
 * The heading row of a list of sign-in providers: it stands for [Item], an empty spacer above
 * the rows.
 */
class ProvidersHeaderDelegate : LayoutAdapterDelegate(R.layout.auth_providers_header) {

    override fun isForListItem(item: Any): Boolean = item is Item

    object Item : AdapterItem
}
