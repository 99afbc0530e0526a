/*
 * Header row of the languages list, holding its section and height.
 */
package com.yandex.dalveto.androidapp.profile.presentation.language.list

import com.yandex.crowd.core.adapterdelegates.AdapterItem as DiffableItem

data class LanguagesHeaderViewModel(val section: LanguagesListSection,
                                    val heigth: HeaderHeigth) : DiffableItem {

    override fun areItemsTheSame(other: DiffableItem): Boolean {
        // Any two headers match as the same item, whatever their section or height.
        return other is LanguagesHeaderViewModel
    }
}
