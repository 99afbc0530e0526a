/*
 * Single stateless item marking where the logged-in user row appears.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import com.yandex.crowd.core.adapterdelegates.AdapterItem

object ProfileViewModel : AdapterItem {
    override fun areItemsTheSame(other: AdapterItem): Boolean = other is ProfileViewModel
}
