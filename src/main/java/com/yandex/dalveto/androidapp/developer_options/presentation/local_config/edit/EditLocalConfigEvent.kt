/*
 * One-shot command telling the view to open the type picker with a type preselected.
 */
package com.yandex.dalveto.androidapp.developer_options.presentation.local_config.edit

import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig

sealed class EditLocalConfigEvent {
    class ShowTypeSelectionDialog(val type: LocalConfig.Type) : EditLocalConfigEvent()
}
