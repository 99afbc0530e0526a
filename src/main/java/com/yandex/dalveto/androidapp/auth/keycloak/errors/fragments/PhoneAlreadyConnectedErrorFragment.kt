/*
 * Modal error shown when a phone number is already connected. setup replaces the base rendering:
 * it formats the phone, puts it in the title under an attention icon and turns the back button
 * into a black close icon wired to handleOnCloseClicked. It then sets up contact-us and submit,
 * and the listener comes from the profile component.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.errors.fragments

import ai.dalveto.auth.core.errors.ErrorScreenConfig
import androidx.core.view.isVisible
import com.yandex.crowd.core.ui.fragment.ArgumentDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.auth.keycloak.errors.ModalAuthErrorFragment
import com.yandex.dalveto.androidapp.auth.keycloak.errors.PhoneAlreadyConnectedErrorConfig
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.formatText
import delegates.lazyValue

class PhoneAlreadyConnectedErrorFragment : ModalAuthErrorFragment() {
    override var errorConfig: PhoneAlreadyConnectedErrorConfig by ArgumentDelegate(
        PhoneAlreadyConnectedErrorConfig::class.java.name,
        PhoneAlreadyConnectedErrorConfig::class
    )

    // The profile component may be absent, so the listener may be null
    override val resultListener by lazyValue {
        DalvetoApplication.getInjectManager().profileComponent?.phoneDuplicationResultListener
    }

    override fun setup(config: ErrorScreenConfig) {
        // Anything other than PhoneAlreadyConnectedErrorConfig throws IllegalArgumentException,
        // and the check smart-casts config for config.phone below.
        require(config is PhoneAlreadyConnectedErrorConfig)

        val textHelper = MobilePhoneTextHelper()
        // Valid numbers are reformatted by MobilePhoneTextHelper and invalid ones are shown as
        // given. Either way, spaces become no-break spaces so the number does not wrap in the
        // middle of the title.
        val formattedPhone = if (textHelper.validatePhoneNumber(config.phone)) {
            textHelper.formatText(config.phone).replace(' ', NO_BREAK_SPACE)
        } else {
            config.phone.replace(' ', NO_BREAK_SPACE)
        }

        binding.errorView.setIcon(R.drawable.ic_candy_attention)

        val errorTitle = resources.getString(
            R.string.validation_editing_duplicated_phone_error_title_format,
            formattedPhone
        )
        // Only a title is passed; the second text is null.
        binding.errorView.showError(errorTitle, null)

        with(binding.backBtn) {
            isVisible = true
            setImageResource(R.drawable.ic_close)
            setColorFilter(requireContext().getColor(R.color.black))
            setOnClickListener { handleOnCloseClicked() }
        }

        // These read the stored errorConfig, not the config parameter.
        setupTvContactUs(errorConfig)
        setupSubmitBtn(errorConfig)
    }

    companion object {
        private const val NO_BREAK_SPACE = '\u00A0'

        fun newInstance(config: PhoneAlreadyConnectedErrorConfig) =
            PhoneAlreadyConnectedErrorFragment().apply {
                errorConfig = config
            }
    }
}
