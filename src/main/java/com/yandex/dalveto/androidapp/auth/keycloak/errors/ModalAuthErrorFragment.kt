/*
 * Base for modal error screens in the auth flow: each subclass supplies an AuthErrorConfig and an
 * optional result listener, and this class wires them into the generic error screen. On create it
 * logs the config's open event. User actions come back through the inner adapter, which turns the
 * string tag into an AuthErrorType and passes it to the listener. The contact-us link comes from a
 * support topic resolved through an injected interactor, whose component lives in a
 * ViewModel-scoped holder. The companion picks the concrete fragment from the config's subtype.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.errors

import ai.dalveto.auth.core.errors.ErrorScreenAdapter
import ai.dalveto.auth.core.errors.ErrorScreenFragment
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.yandex.dalveto.androidapp.auth.keycloak.common.analytics.AuthAnalytics
import com.yandex.dalveto.androidapp.auth.keycloak.errors.di.AuthErrorScreenComponent
import com.yandex.dalveto.androidapp.auth.keycloak.errors.di.AuthErrorScreenDependencies
import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener
import com.yandex.dalveto.androidapp.auth.keycloak.errors.fragments.AccountWasBannedErrorFragment
import com.yandex.dalveto.androidapp.auth.keycloak.errors.fragments.CommonErrorFragment
import com.yandex.dalveto.androidapp.auth.keycloak.errors.fragments.PhoneAlreadyConnectedErrorFragment
import com.yandex.dalveto.androidapp.auth.keycloak.errors.fragments.PhoneDuplicationErrorFragment
import com.yandex.dalveto.androidapp.auth.keycloak.errors.fragments.SomethingWentWrongErrorFragment
import com.yandex.dalveto.androidapp.auth.keycloak.utils.ComponentHolder
import dependencies.requireDependencies
import auth.AuthSupportInteractor
import io.reactivex.Maybe
import io.reactivex.Single

abstract class ModalAuthErrorFragment : ErrorScreenFragment() {

    /**
     * Read in onCreate for the open event and again on each adapter call, so subclasses must have
     * it ready from the moment the fragment is created.
     */
    protected abstract override val errorConfig: AuthErrorConfig
    /**
     * When null, every adapter callback below skips the notification, so no one is told which
     * button was pressed.
     */
    protected abstract val resultListener: AuthErrorResultListener?

    override val errorAdapter: ErrorScreenAdapter by lazy {
        ErrorScreenAdapterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AuthAnalytics.trackOpenErrorEvent(errorConfig.runAnalyticEvent)
    }

    /**
     * Going through ViewModelProvider keeps one holder per ViewModel store under the component's
     * class name, so the component outlives configuration changes instead of being rebuilt with
     * each new fragment instance.
     */
    protected val componentHolder: ComponentHolder<AuthErrorScreenComponent> by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // The factory ignores modelClass and always builds a ComponentHolder, which is why
                // the result is cast unchecked both here and after get.
                return ComponentHolder(
                    AuthErrorScreenComponent.builder()
                        .dependencies(requireDependencies<AuthErrorScreenDependencies>())
                        .build()
                ) as T
            }
        }).get(AuthErrorScreenComponent::class.java.name, ComponentHolder::class.java)
                as ComponentHolder<AuthErrorScreenComponent>
    }

    protected val authSupportInteractor: AuthSupportInteractor by lazy {
        componentHolder.component.authSupportInteractor
    }

    private inner class ErrorScreenAdapterImpl : ErrorScreenAdapter {

        override fun buildContactUsUrl(tag: String): Maybe<String> {
            // Deferring means errorConfig and the interactor are read only on subscription, not
            // when the Maybe is built; any error, including one from supportFormUrl, becomes an
            // empty Maybe rather than a failure.
            return Single.defer {
                val selectedErrorConfig = errorConfig
                // The error type wins when it maps to a topic; otherwise the feedback source
                // decides. For example, ACCOUNT_WAS_BANNED gives null, so with source AUTH_PHONE
                // the topic becomes AUTHORIZATION, while PHONE_ALREADY_CONNECTED yields
                // PHONE_DUPLICATION whatever the source.
                val feedbackTopic = selectFeedbackTopicByErrorType(selectedErrorConfig) ?: selectFeedbackTopicByFeedbackSource(selectedErrorConfig)
                authSupportInteractor.supportFormUrl(feedbackTopic)
            }
                .toMaybe()
                .onErrorComplete()
        }

        override fun onSubmitClicked(tag: String) {
            resultListener?.onSubmitClicked(toErrorType(tag))
        }

        override fun onContactUsClicked(tag: String) {
            // Analytics is keyed by the feedback source, not the error type, so different errors
            // raised in the same flow report the same way.
            AuthAnalytics.trackAppFeedback(errorConfig.appFeedbackSource)
            resultListener?.onContactUsClicked(toErrorType(tag))
        }

        override fun onCloseClicked(tag: String) {
            resultListener?.onCloseClicked(toErrorType(tag))
        }

        private fun selectFeedbackTopicByErrorType(errorConfig: AuthErrorConfig): AuthSupportInteractor.Topic? = when (errorConfig.type) {
            AuthErrorType.PHONE_DUPLICATION, AuthErrorType.PHONE_ALREADY_CONNECTED -> AuthSupportInteractor.Topic.PHONE_DUPLICATION
            AuthErrorType.SMS_LIMIT_EXCEEDED, AuthErrorType.SMS_REFRESH_INVALID -> AuthSupportInteractor.Topic.SMS_TROUBLE
            AuthErrorType.ACCOUNT_WAS_BANNED, AuthErrorType.NO_CONNECTION, AuthErrorType.UNKNOWN -> null
        }

        private fun selectFeedbackTopicByFeedbackSource(errorConfig: AuthErrorConfig) = when (errorConfig.appFeedbackSource) {
            AuthFeedbackSource.AUTH_MIGRATION -> AuthSupportInteractor.Topic.MIGRATION
            AuthFeedbackSource.AUTH_OPTIONS -> AuthSupportInteractor.Topic.AUTHORIZATION
            AuthFeedbackSource.SOCIAL_AUTH -> AuthSupportInteractor.Topic.AUTHORIZATION
            AuthFeedbackSource.AUTH_PHONE -> AuthSupportInteractor.Topic.AUTHORIZATION
        }

        /**
         * The tag must be exactly the name of an AuthErrorType constant; valueOf throws
         * IllegalArgumentException for any other string.
         */
        private fun toErrorType(tag: String) = AuthErrorType.valueOf(tag)
    }

    companion object {

        const val TAG = "ModalAuthErrorFragment"

        /**
         * The when has no else branch, so every AuthErrorConfig subtype needs a case here.
         */
        fun getNewInstance(authErrorConfig: AuthErrorConfig): ModalAuthErrorFragment = when (authErrorConfig) {
            is AccountWasBannedErrorConfig -> AccountWasBannedErrorFragment.newInstance(authErrorConfig)
            is PhoneDuplicationErrorConfig -> PhoneDuplicationErrorFragment.newInstance(authErrorConfig)
            is SomethingWentWrongErrorConfig -> SomethingWentWrongErrorFragment.getNewInstance(authErrorConfig)
            is CommonErrorConfig -> CommonErrorFragment.getNewInstance(authErrorConfig)
            is PhoneAlreadyConnectedErrorConfig -> PhoneAlreadyConnectedErrorFragment.newInstance(authErrorConfig)
        }
    }


}
