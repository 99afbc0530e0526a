/*
 * Modal error screen for a banned account. It reads an AccountWasBannedErrorConfig from the
 * fragment arguments and looks up AuthErrorResultListener.AccountWasBanned among the dependencies
 * on first use. Its submit button opens contact-us instead of the base action.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.errors.fragments

import ai.dalveto.auth.core.errors.ErrorScreenConfig
import com.yandex.crowd.core.ui.fragment.ArgumentDelegate
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AccountWasBannedErrorConfig
import com.yandex.dalveto.androidapp.auth.keycloak.errors.ModalAuthErrorFragment
import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener
import dependencies.requireDependencies
import delegates.lazyValue

class AccountWasBannedErrorFragment : ModalAuthErrorFragment() {
    /**
     * The argument key is the config class's name.
     */
    override var errorConfig: AccountWasBannedErrorConfig by ArgumentDelegate(
        AccountWasBannedErrorConfig::class.java.name,
        AccountWasBannedErrorConfig::class
    )

    override val resultListener by lazyValue {
        requireDependencies<AuthErrorResultListener.AccountWasBanned>()
    }

    override fun setupSubmitBtn(config: ErrorScreenConfig) {
        super.setupSubmitBtn(config)

        // This is set after super, so it replaces the click listener the base class attached.
        binding.submitBtn.setOnClickListener { openContactUs() }
    }

    companion object {
        fun newInstance(config: AccountWasBannedErrorConfig): AccountWasBannedErrorFragment {
            return AccountWasBannedErrorFragment().apply {
                // The config is assigned through the argument delegate before the fragment is
                // shown.
                errorConfig = config
            }
        }
    }
}
