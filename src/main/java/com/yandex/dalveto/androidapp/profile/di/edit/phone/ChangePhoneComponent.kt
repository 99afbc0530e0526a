/*
 * Describes the change-phone dependency graph: it exposes a ViewModel factory and narrows the
 * phone component's saved-state handler and text helper to concrete types, and its builder takes a
 * ChangePhoneModule before build is called.
 */
package com.yandex.dalveto.androidapp.profile.di.edit.phone

import androidx.lifecycle.ViewModelProvider
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper
import com.yandex.dalveto.androidapp.phone.di.PhoneComponent

interface ChangePhoneComponent: PhoneComponent{
    fun viewModelFactory(): ViewModelProvider.Factory

    override val savedStateHandler: SavedStateHandler

    override val phoneTextHelper: MobilePhoneTextHelper

    interface Builder {
        fun build(): ChangePhoneComponent

        fun changePhoneModule(module: ChangePhoneModule): Builder
    }
}
