/*
 * Declares two objects this component makes available: a phone text helper and a saved-state
 * handler.
 */
package com.yandex.dalveto.androidapp.phone.di

import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper

interface PhoneComponent {

    val phoneTextHelper: MobilePhoneTextHelper

    val savedStateHandler: SavedStateHandler
}
