/*
 * Builds the app's error-handling objects: an error handler, observers that receive the Android
 * main-thread scheduler, many ObserverDelegate instances, and the factory that ties error handling
 * to activity lifecycles. The user and retriable observers each take a set of ObserverDelegate
 * values, and the user observer also takes a FallbackObserverDelegate separately.
 * LifecycleErrorHandler joins one ErrorObserver with one ErrorHandler as a ViewModel.
 * RetriableActivityLifecycleCallbacks receives a ViewModelProvider.Factory, which viewModelFactory
 * builds from a map of ViewModel classes to providers. The functions get their collaborators as
 * parameters and keep no state between calls.
 */
package com.yandex.dalveto.androidapp.di.application

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.yandex.crowd.core.errors.ActivityErrorObserver
import com.yandex.crowd.core.errors.ErrorHandler
import com.yandex.crowd.core.errors.ErrorObserver
import com.yandex.crowd.core.errors.LifecycleErrorHandler
import com.yandex.crowd.core.errors.RetriableActivityLifecycleCallbacks
import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository
import com.yandex.dalveto.androidapp.core.activity.ActivityProvider
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.interactors.RuntimeAgreementInteractor
import com.yandex.dalveto.androidapp.errors.handlers.PlatformServicesErrorHandler
import com.yandex.dalveto.androidapp.errors.observers.AccessDeniedObserverDelegate
import com.yandex.dalveto.androidapp.errors.observers.CaptchaLimitExceededObserverDelegate
import com.yandex.dalveto.androidapp.errors.observers.CrossSiteRequestForgeryObserverDelegate
import com.yandex.dalveto.androidapp.errors.observers.DataPolicyObserverDelegate
import com.yandex.dalveto.androidapp.errors.observers.FallbackObserverDelegate
import com.yandex.dalveto.androidapp.errors.observers.NeedCaptchaConfirmationToastObserverDelegate
import com.yandex.dalveto.androidapp.errors.observers.NeedGeeTestCaptchaConfirmationObserverDelegate
import com.yandex.dalveto.androidapp.errors.observers.NeedPhoneConfirmationObserverDelegate
import com.yandex.dalveto.androidapp.errors.observers.NeedPhoneConfirmationToastObserverDelegate
import com.yandex.dalveto.androidapp.errors.observers.NeedYandexCaptchaConfirmationObserverDelegate
import com.yandex.dalveto.androidapp.errors.observers.NoConnectionObserverDelegate
import com.yandex.dalveto.androidapp.errors.observers.NoSecurityConnectionObserverDelegate
import com.yandex.dalveto.androidapp.errors.observers.NoServerConnectionObserverDelegate
import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate
import com.yandex.dalveto.androidapp.errors.observers.PlatformServicesErrorObserver
import com.yandex.dalveto.androidapp.errors.observers.RetriableErrorObserver
import com.yandex.dalveto.androidapp.errors.observers.SecurePhoneDuplicationObserverDelegate
import com.yandex.dalveto.androidapp.errors.observers.SecurePhoneMissingObserverDelegate
import com.yandex.dalveto.androidapp.errors.observers.ServerUnavailableObserverDelegate
import com.yandex.dalveto.androidapp.errors.observers.UserErrorObserver
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor
import com.yandex.dalveto.androidapp.resources.user.UserManager
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker

import io.reactivex.schedulers.Schedulers

import javax.inject.Provider

import ya.ViewModelFactory as MapViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers

internal abstract class ApplicationErrorHandlerModule {
    companion object {
        /**
         * Each call builds a new PlatformServicesErrorHandler. Whether instances are shared is
         * left to whoever calls this.
         */
        @JvmStatic
        fun platformServicesErrorHandler(): ErrorHandler = PlatformServicesErrorHandler(AndroidSchedulers.mainThread())

        @JvmStatic
        fun platformServicesErrorObserver(activityProvider: ActivityProvider): ActivityErrorObserver =
            PlatformServicesErrorObserver(activityProvider, AndroidSchedulers.mainThread())

        @JvmStatic
        fun userErrorObserver(
                delegates: Set<@JvmSuppressWildcards ObserverDelegate>,
                fallbackDelegate: FallbackObserverDelegate
        ): ErrorObserver =
            UserErrorObserver(delegates, fallbackDelegate, AndroidSchedulers.mainThread())

        /**
         * Both userErrorObserver and retriableErrorObserver return ErrorObserver, so the caller's
         * choice of observer decides which one is paired with the handler. The result is typed
         * only as ViewModel.
         */
        @JvmStatic
        fun retriableErrorObserverViewModel(observer: ErrorObserver, handler: ErrorHandler): ViewModel =
                LifecycleErrorHandler(observer, handler)

        /**
         * The factory passed here may be the one built by viewModelFactory at the end of this
         * object.
         */
        @JvmStatic
        fun retriableActivityLifecycleCallbacks(
                context: Context,
                factory: ViewModelProvider.Factory
        ): RetriableActivityLifecycleCallbacks =
                RetriableActivityLifecycleCallbacks(context, factory)

        /**
         * Takes the same kind of delegate set as userErrorObserver, but it has no fallback
         * delegate.
         */
        @JvmStatic
        fun retriableErrorObserver(delegates: Set<@JvmSuppressWildcards ObserverDelegate>): ErrorObserver =
                RetriableErrorObserver(delegates, AndroidSchedulers.mainThread())

        @JvmStatic
        fun dataPolicyObserverDelegate(): ObserverDelegate = DataPolicyObserverDelegate()

        /**
         * RuntimeAgreementInteractor is passed by name, not as a parameter. Every delegate built
         * here therefore gets that same value, and callers cannot supply another.
         */
        @JvmStatic
        fun accessDeniedObserverDelegate(
                userManager: UserManager,
                logoutInteractor: LogoutInteractor
        ): ObserverDelegate =
                AccessDeniedObserverDelegate(userManager, RuntimeAgreementInteractor, logoutInteractor)

        @JvmStatic
        fun securePhoneMissingObserverDelegate(logoutInteractor: LogoutInteractor): ObserverDelegate =
                SecurePhoneMissingObserverDelegate(logoutInteractor)

        @JvmStatic
        fun securePhoneDuplicationObserverDelegate(logoutInteractor: LogoutInteractor): ObserverDelegate =
                SecurePhoneDuplicationObserverDelegate(logoutInteractor)

        @JvmStatic
        fun crossSiteRequestForgeryObserverDelegate(logoutInteractor: LogoutInteractor): ObserverDelegate =
                CrossSiteRequestForgeryObserverDelegate(logoutInteractor)

        /**
         * Like dataPolicyObserverDelegate, this delegate and the other argument-free delegates
         * below are new instances typed only as ObserverDelegate, so callers see only that
         * interface.
         */
        @JvmStatic
        fun serverUnavailableObserverDelegate(): ObserverDelegate =
                ServerUnavailableObserverDelegate()

        @JvmStatic
        fun captchaLimitExceededObserverDelegate(): ObserverDelegate =
                CaptchaLimitExceededObserverDelegate()

        @JvmStatic
        fun needCaptchaConfirmationToastObserverDelegate(): ObserverDelegate =
                NeedCaptchaConfirmationToastObserverDelegate()

        @JvmStatic
        fun noSecurityConnectionObserverDelegate(): ObserverDelegate =
                NoSecurityConnectionObserverDelegate()

        @JvmStatic
        fun noConnectionObserverDelegate(): ObserverDelegate =
                NoConnectionObserverDelegate()

        @JvmStatic
        fun noServerConnectionObserverDelegate(): ObserverDelegate =
                NoServerConnectionObserverDelegate()

        /**
         * Returns the concrete FallbackObserverDelegate type so it can fill the separate fallback
         * parameter of userErrorObserver. Its behaviour depends on the SupportedVersionChecker
         * passed in.
         */
        @JvmStatic
        fun fallbackObserverDelegate(versionChecker: SupportedVersionChecker): FallbackObserverDelegate =
                FallbackObserverDelegate(versionChecker)

        @JvmStatic
        fun needPhoneConfirmationToastObserverDelegate(): ObserverDelegate =
                NeedPhoneConfirmationToastObserverDelegate()

        @JvmStatic
        fun needYandexCaptchaConfirmationObserverDelegate(): ObserverDelegate =
                NeedYandexCaptchaConfirmationObserverDelegate()

        @JvmStatic
        fun needGeeTestCaptchaConfirmationObserverDelegate(): ObserverDelegate =
                NeedGeeTestCaptchaConfirmationObserverDelegate()

        /**
         * This is the only delegate here built from three collaborators: stored login metadata,
         * the user manager and a date-time provider.
         */
        @JvmStatic
        fun needPhoneConfirmationObserverDelegate(
            loginMetadataRepository: LoginMetadataRepository,
            userManager: UserManager,
            dateTimeProvider: DateTimeProvider
        ): ObserverDelegate = NeedPhoneConfirmationObserverDelegate(
            loginMetadataRepository,
            userManager,
            dateTimeProvider
        )

        /**
         * MapViewModelFactory is the import alias for ya.ViewModelFactory. The annotation keeps
         * the map's Provider<ViewModel> values free of a wildcard in the Java signature. The class
         * keys are already Class<? extends ViewModel> because of the out projection.
         */
        @JvmStatic
        fun viewModelFactory(viewModels: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>): ViewModelProvider.Factory =
                MapViewModelFactory(viewModels)
    }
}
