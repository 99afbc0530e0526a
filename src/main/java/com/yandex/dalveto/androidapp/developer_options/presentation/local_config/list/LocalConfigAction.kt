/*
 * Actions of the list screen. Effect carries freshly loaded items. Wish carries user input: back,
 * add, and press or delete of an item by its id.
 */
package com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list

import com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list.item.LocalConfigListItem

sealed class LocalConfigAction {

    sealed class Effect : LocalConfigAction() {
        class LoadLocalConfigSuccessful(val listItems: List<LocalConfigListItem>) : Effect()
    }

    sealed class Wish : LocalConfigAction() {
        object OnBackPressed : Wish()
        object OnAddPressed : Wish()
        class OnItemDeleted(val id: String) : Wish()
        class OnItemPressed(val id: String) : Wish()
    }
}
