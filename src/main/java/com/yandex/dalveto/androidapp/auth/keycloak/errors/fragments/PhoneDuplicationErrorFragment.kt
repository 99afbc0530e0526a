/*
 * Shows the modal auth error for a phone number that already belongs to an account, with a title
 * naming the formatted number and a list of identity providers to continue with. The config
 * arrives through a fragment argument delegate, and the result listener is resolved lazily from
 * dependencies. setup fills the error view and the close button, then builds one adapter whose
 * rows are the config's providers followed by a single enter-new-phone row. Each row's click
 * records an analytics event and then forwards the choice to the listener.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.errors.fragments

import ai.dalveto.auth.core.errors.ErrorConfig
import androidx.core.view.isVisible
import authproviders.ProviderDelegate
import authproviders.ProviderItem
import com.yandex.crowd.core.adapterdelegates.AdapterDelegates
import com.yandex.crowd.core.adapterdelegates.ProvidersHeaderDelegate
import com.yandex.crowd.core.ui.fragment.ArgumentDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.auth.keycloak.common.analytics.AuthAnalytics
import com.yandex.dalveto.androidapp.auth.keycloak.errors.ModalAuthErrorFragment
import com.yandex.dalveto.androidapp.auth.keycloak.errors.PhoneDuplicationErrorConfig
import com.yandex.dalveto.androidapp.auth.keycloak.errors.SomethingWentWrongErrorConfig
import com.yandex.dalveto.androidapp.auth.keycloak.errors.adapters.EnterNewPhoneAdapterDelegate
import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.formatText
import dependencies.requireDependencies
import delegates.lazyValue

class PhoneDuplicationErrorFragment : ModalAuthErrorFragment() {

    override var errorConfig: PhoneDuplicationErrorConfig by ArgumentDelegate(
        SomethingWentWrongErrorConfig::class.java.name,
        PhoneDuplicationErrorConfig::class
    )

    /**
     * Resolved on first access, so requireDependencies runs only once something reads the
     * listener.
     */
    override val resultListener: AuthErrorResultListener.PhoneDuplication by lazyValue {
        requireDependencies<AuthErrorResultListener.PhoneDuplication>()
    }

    /**
     * Overridden with no body; this screen configures errorView inside setup instead.
     */
    override fun setupErrorView(config: ErrorConfig) {
    }

    override fun setup(config: ErrorConfig) {
        binding.apply {
            // Fails with IllegalArgumentException for any other config type, and smart-casts
            // config so that phone and providers can be read below.
            require(config is PhoneDuplicationErrorConfig)

            // Non-breaking spaces keep the phone number on one line
            val phone = kotlin.with(MobilePhoneTextHelper()) {
                // Only a number that passes validation is run through formatText; any other value
                // is shown as given, with only its spaces swapped.
                if (validatePhoneNumber(config.phone)) {
                    formatText(config.phone)
                        .replace(' ', '\u00a0', false)
                } else {
                    config.phone.replace(' ', '\u00a0', false)
                }
            }

            val authProviders = config.providers.map { ProviderItem(it) }
            // The message is shown only when there is at least one provider; with none it is null,
            // and the list below still holds the enter-new-phone row.
            val message = if (authProviders.isNotEmpty()) resources.getString(R.string.key_cloak_auth_phone_duplication_error_message) else null

            errorView.setFullSizeIcon(R.drawable.ic_candy_profile)
            errorView.showError(title = resources.getString(R.string.key_cloak_auth_phone_duplication_error_title_template, phone), message = message)

            backBtn.isVisible = true
            backBtn.setImageResource(R.drawable.ic_close)
            backBtn.setColorFilter(requireContext().getColor(R.color.black))
            backBtn.setOnClickListener { handleOnCloseClicked() }

            // These read the delegated errorConfig property, not the config parameter.
            setupTvContactUs(errorConfig)
            setupSubmitBtn(errorConfig)

            val adapter = AdapterDelegates.create(
                ProvidersHeaderDelegate(),
                ProviderDelegate { provider ->
                    AuthAnalytics.trackPhoneDuplicationIdentityProviderSelected(provider)
                    resultListener.onContinueLoginWith(provider)
                },
                EnterNewPhoneAdapterDelegate {
                    AuthAnalytics.trackPhoneDuplicationChangePhoneClicked()
                    resultListener.onInputOtherPhone()
                }
            )

            providers.isVisible = true
            providers.adapter = adapter
            // The enter-new-phone row always comes last, so two providers give three rows.
            adapter.submitList(authProviders + EnterNewPhoneAdapterDelegate.Item)
        }
    }

    companion object {
        /**
         * Assigns the config right after construction, so the argument delegate holds it before
         * setup reads it.
         */
        fun newInstance(config: PhoneDuplicationErrorConfig): PhoneDuplicationErrorFragment =
            PhoneDuplicationErrorFragment().also { fragment ->
                fragment.errorConfig = config
            }
    }
}
