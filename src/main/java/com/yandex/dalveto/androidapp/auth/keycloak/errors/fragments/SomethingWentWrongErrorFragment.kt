/*
 * Shows the generic modal auth error, taking its config from a fragment argument delegate and
 * resolving its result listener lazily from dependencies. Its only change to the base screen is
 * the submit button, which opens the contact-us flow.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.errors.fragments

import ai.dalveto.auth.core.errors.ErrorConfig
import com.yandex.crowd.core.ui.fragment.ArgumentDelegate
import com.yandex.dalveto.androidapp.auth.keycloak.errors.ModalAuthErrorFragment
import com.yandex.dalveto.androidapp.auth.keycloak.errors.SomethingWentWrongErrorConfig
import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener
import dependencies.requireDependencies
import delegates.lazyValue

class SomethingWentWrongErrorFragment : ModalAuthErrorFragment() {

    override var errorConfig: SomethingWentWrongErrorConfig by ArgumentDelegate(
        SomethingWentWrongErrorConfig::class.java.name,
        SomethingWentWrongErrorConfig::class
    )

    override val resultListener: AuthErrorResultListener.SomethingWentWrong by lazyValue {
        requireDependencies<AuthErrorResultListener.SomethingWentWrong>()
    }

    override fun setupSubmitBtn(config: ErrorConfig) {
        super.setupSubmitBtn(config)
        // Setting a new click listener replaces any listener that super installed, so a tap only
        // calls openContactUs.
        binding.submitBtn.setOnClickListener {
            openContactUs()
        }
    }

    companion object {
        /**
         * Stores the config through the delegated property straight after construction.
         */
        fun getNewInstance(config: SomethingWentWrongErrorConfig): SomethingWentWrongErrorFragment =
            SomethingWentWrongErrorFragment().also { fragment ->
                fragment.errorConfig = config
            }
    }
}
