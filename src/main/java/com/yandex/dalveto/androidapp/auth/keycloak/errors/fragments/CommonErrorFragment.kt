/*
 * Modal error screen for general auth errors that keeps the base ModalAuthErrorFragment behaviour.
 * Only where its config and listener come from is changed.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.errors.fragments

import com.yandex.crowd.core.ui.fragment.ArgumentDelegate
import com.yandex.dalveto.androidapp.auth.keycloak.errors.CommonErrorConfig
import com.yandex.dalveto.androidapp.auth.keycloak.errors.ModalAuthErrorFragment
import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener
import dependencies.requireDependencies
import delegates.lazyValue

class CommonErrorFragment : ModalAuthErrorFragment() {

    override var errorConfig: CommonErrorConfig by ArgumentDelegate(
        CommonErrorConfig::class.java.name,
        CommonErrorConfig::class
    )

    /**
     * Resolved on first access, so requireDependencies runs only once the listener is needed, not
     * at construction.
     */
    override val resultListener by lazyValue {
        requireDependencies<AuthErrorResultListener.Common>()
    }

    companion object {
        /**
         * The config is stored through errorConfig before the instance is returned.
         */
        fun getNewInstance(config: CommonErrorConfig): CommonErrorFragment {
            return CommonErrorFragment().apply {
                errorConfig = config
            }
        }
    }
}
