/*
 * Defines the inputs the edit-local-config screen handles. Wish subclasses carry user input from
 * the view, and Effect subclasses carry the results of loading or saving a config.
 */
package com.yandex.dalveto.androidapp.developer_options.presentation.local_config.edit

import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig

sealed class EditLocalConfigAction {

    sealed class Wish : EditLocalConfigAction() {
        class ConfigTypeSelected(val type: LocalConfig.Type) : Wish()
        class KeyChanged(val value: String) : Wish()
        class ValueChanged(val value: String) : Wish()
        object TypeFieldPressed : Wish()
        object SavePressed : Wish()
    }

    /**
     * The fragment's listeners never emit these; only Wish values go into its relay.
     */
    sealed class Effect : EditLocalConfigAction() {
        class LoadLocalConfigSuccessful(val config: LocalConfig) : Effect()
        object SaveLocalConfigSuccessful : Effect()
    }

}
