/*
 * Builds an InputPhonePresenter from six providers: text helper, phone interactor, saved state
 * handler, strings, result listener and SMS timeout interactor. It passes them in that order to
 * InputPhoneModule.Companion.presenter. The factory keeps only the providers, so each get resolves
 * all six afresh and returns a new presenter. Reuse has to come from a caching wrapper around it.
 * The static presenter method accepts ready instances and applies the same null check on the
 * result.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.phone.di;

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.phone.InputPhonePresenter;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper;
import com.yandex.dalveto.androidapp.phone.domain.PhoneInteractor;
import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InputPhoneModule_Companion_PresenterFactory implements Factory<InputPhonePresenter> {
    private final Provider<MobilePhoneTextHelper> mobilePhoneTextHelperProvider;

    private final Provider<PhoneInteractor> phoneInteractorProvider;

    private final Provider<SavedStateHandler> savedStateHandlerProvider;

    private final Provider<StringsProvider> stringsProvider;

    private final Provider<PhoneResultListener> resultListenerProvider;

    private final Provider<SmsLimitExceededTimoutInteractor> smsTimeoutInteractorProvider;

    /**
     * The parameter order matches the order that get passes to the module method. Swapping two
     * providers of the same type would compile but feed the presenter the wrong object.
     */
    public InputPhoneModule_Companion_PresenterFactory(Provider<MobilePhoneTextHelper> mobilePhoneTextHelperProvider,
                                                       Provider<PhoneInteractor> phoneInteractorProvider,
                                                       Provider<SavedStateHandler> savedStateHandlerProvider,
                                                       Provider<StringsProvider> stringsProvider,
                                                       Provider<PhoneResultListener> resultListenerProvider,
                                                       Provider<SmsLimitExceededTimoutInteractor> smsTimeoutInteractorProvider) {
        this.mobilePhoneTextHelperProvider = mobilePhoneTextHelperProvider;
        this.phoneInteractorProvider = phoneInteractorProvider;
        this.savedStateHandlerProvider = savedStateHandlerProvider;
        this.stringsProvider = stringsProvider;
        this.resultListenerProvider = resultListenerProvider;
        this.smsTimeoutInteractorProvider = smsTimeoutInteractorProvider;
    }

    @Override
    public InputPhonePresenter get() {
        // Resolution runs left to right. If a provider with side effects (for example, one that
        // builds an interactor) throws, the providers after it are not consulted.
        return presenter(mobilePhoneTextHelperProvider.get(), phoneInteractorProvider.get(), savedStateHandlerProvider.get(), stringsProvider.get(), resultListenerProvider.get(), smsTimeoutInteractorProvider.get());
    }

    public static InputPhoneModule_Companion_PresenterFactory create(Provider<MobilePhoneTextHelper> mobilePhoneTextHelperProvider,
                                                                     Provider<PhoneInteractor> phoneInteractorProvider,
                                                                     Provider<SavedStateHandler> savedStateHandlerProvider,
                                                                     Provider<StringsProvider> stringsProvider,
                                                                     Provider<PhoneResultListener> resultListenerProvider,
                                                                     Provider<SmsLimitExceededTimoutInteractor> smsTimeoutInteractorProvider) {
        // Only captures the providers; no value is created until get.
        return new InputPhoneModule_Companion_PresenterFactory(mobilePhoneTextHelperProvider, phoneInteractorProvider, savedStateHandlerProvider, stringsProvider, resultListenerProvider, smsTimeoutInteractorProvider);
    }

    public static InputPhonePresenter presenter(MobilePhoneTextHelper mobilePhoneTextHelper, PhoneInteractor phoneInteractor,
                                                SavedStateHandler savedStateHandler, StringsProvider stringsProvider,
                                                PhoneResultListener resultListener, SmsLimitExceededTimoutInteractor smsTimeoutInteractor) {
        // Turns a null presenter from the companion method into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(InputPhoneModule.Companion.presenter(mobilePhoneTextHelper, phoneInteractor, savedStateHandler, stringsProvider, resultListener, smsTimeoutInteractor));
    }
}
