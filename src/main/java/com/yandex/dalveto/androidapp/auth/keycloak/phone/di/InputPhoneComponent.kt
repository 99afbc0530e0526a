/*
 * Dagger component for the add-phone screen: InputPhoneModule builds the presenter, interactor,
 * text helper and saved-state handler, and the PhoneDependencies passed to the builder serve as
 * its external source. It re-declares PhoneComponent's savedStateHandler and phoneTextHelper so
 * Dagger implements them from this graph, and adds the concrete presenter.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.phone.di

import com.yandex.dalveto.androidapp.auth.keycloak.phone.InputPhonePresenter
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper
import com.yandex.dalveto.androidapp.phone.di.PhoneComponent
import com.yandex.dalveto.androidapp.phone.di.PhoneDependencies

import dagger.Component

@Component(modules = [InputPhoneModule::class], dependencies = [PhoneDependencies::class])
internal interface InputPhoneComponent: PhoneComponent {

    override val savedStateHandler: SavedStateHandler

    override val phoneTextHelper: MobilePhoneTextHelper

    val presenter: InputPhonePresenter

    @Component.Builder
    interface Builder {

        fun dependencies(dependencies: PhoneDependencies): Builder

        fun build(): InputPhoneComponent
    }

    companion object {
        fun builder(): Builder = DaggerInputPhoneComponent.builder()
    }
}
