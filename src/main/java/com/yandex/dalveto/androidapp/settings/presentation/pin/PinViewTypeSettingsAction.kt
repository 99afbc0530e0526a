/*
 * Inputs to the pin view type settings flow: the outcome of loading and saving the type, plus the
 * two user events the fragment pushes onto its relay, a radio click carrying the chosen type and a
 * bare save click. Both failure variants implement ThrowableAction, exposing the error through its
 * throwable property.
 */
package com.yandex.dalveto.androidapp.settings.presentation.pin

import com.yandex.crowd.core.mvi.ThrowableAction
import com.yandex.dalveto.androidapp.settings.entity.PinViewType

sealed class PinViewTypeSettingsAction {

    class PinViewTypeLoadSuccessAction(
        val type: PinViewType
    ) : PinViewTypeSettingsAction()

    class PinViewTypeLoadFailedAction(
        override val throwable: Throwable
    ) : PinViewTypeSettingsAction(), ThrowableAction

    class PinViewTypeClickedAction(
        val type: PinViewType
    ) : PinViewTypeSettingsAction()

    object SaveActionClickedAction : PinViewTypeSettingsAction()

    object PinViewTypeSaveSuccessAction : PinViewTypeSettingsAction()

    class PinViewTypeSaveFailedAction(
        override val throwable: Throwable
    ) : PinViewTypeSettingsAction(), ThrowableAction
}
