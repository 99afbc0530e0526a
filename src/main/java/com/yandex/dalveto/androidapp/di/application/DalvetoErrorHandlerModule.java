/*
 * Builds the error-handling objects: ten observer delegates, two error observers that receive a
 * delegate set and the Android main-thread scheduler, a ViewModel factory backed by a
 * class-to-provider map, a view model that pairs an ErrorObserver with an ErrorHandler, and
 * activity lifecycle callbacks that receive a ViewModelProvider.Factory. Every method constructs a
 * new object on each call and keeps no state, so any sharing depends on how callers store the
 * results. The delegate set handed to the observers arrives as a parameter, so a delegate built
 * here reaches an observer only if it is placed into that set.
 */
package com.yandex.dalveto.androidapp.di.application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.dalveto.androidapp.errors.RetriableActivityLifecycleCallbacks;
import com.yandex.crowd.core.errors.RetriableErrorObserverViewModel;
import com.yandex.dalveto.androidapp.errors.observers.CaptchaLimitExceededObserverDelegate;
import com.yandex.dalveto.androidapp.errors.observers.FallbackObserverDelegate;
import com.yandex.dalveto.androidapp.errors.observers.NeedCaptchaConfirmationObserverDelegate;
import com.yandex.dalveto.androidapp.errors.observers.NeedCaptchaConfirmationToastObserverDelegate;
import com.yandex.dalveto.androidapp.errors.observers.NeedPhoneConfirmationObserverDelegate;
import com.yandex.dalveto.androidapp.errors.observers.NeedPhoneConfirmationToastObserverDelegate;
import com.yandex.dalveto.androidapp.errors.observers.NoConnectionObserverDelegate;
import com.yandex.dalveto.androidapp.errors.observers.NoSecurityConnectionObserverDelegate;
import com.yandex.dalveto.androidapp.errors.observers.NoServerConnectionObserverDelegate;
import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;
import com.yandex.dalveto.androidapp.errors.observers.RetriableErrorObserver;
import com.yandex.dalveto.androidapp.errors.observers.ServerUnavailableObserverDelegate;
import com.yandex.crowd.core.errors.UserErrorObserver;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import ya.ViewModelFactory;
import com.yandex.crowd.core.errors.ErrorHandler;
import com.yandex.crowd.core.errors.ErrorObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class DalvetoErrorHandlerModule {

    /**
     * The declared return type is ObserverDelegate rather than the concrete class, so callers see
     * only that type; the same holds for the other delegate methods except the fallback one.
     */
    public final ObserverDelegate captchaLimitExceededObserverDelegate() {
        return new CaptchaLimitExceededObserverDelegate();
    }

    /**
     * Unlike the other delegates, this one keeps its concrete type because userErrorObserver takes
     * it as a separate argument, and it is the only delegate built with a dependency, the
     * SupportedVersionChecker.
     */
    public final FallbackObserverDelegate fallbackObserverDelegate(SupportedVersionChecker versionChecker) {
        return new FallbackObserverDelegate(versionChecker);
    }

    public final ObserverDelegate needCaptchaConfirmationObserverDelegate() {
        return new NeedCaptchaConfirmationObserverDelegate();
    }

    public final ObserverDelegate needCaptchaConfirmationToastObserverDelegate() {
        return new NeedCaptchaConfirmationToastObserverDelegate();
    }

    public final ObserverDelegate needPhoneConfirmationObserverDelegate() {
        return new NeedPhoneConfirmationObserverDelegate();
    }

    public final ObserverDelegate needPhoneConfirmationToastObserverDelegate() {
        return new NeedPhoneConfirmationToastObserverDelegate();
    }

    public final ObserverDelegate noConnectionObserverDelegate() {
        return new NoConnectionObserverDelegate();
    }

    public final ObserverDelegate noSecurityConnectionObserverDelegate() {
        return new NoSecurityConnectionObserverDelegate();
    }

    public final ObserverDelegate noServerConnectionObserverDelegate() {
        return new NoServerConnectionObserverDelegate();
    }

    public final ObserverDelegate serverUnavailableObserverDelegate() {
        return new ServerUnavailableObserverDelegate();
    }

    /**
     * Passes the whole delegate set and the main-thread scheduler to the observer; an empty set is
     * not rejected here and is handed on unchanged.
     */
    public final ErrorObserver retriableErrorObserver(
            Set<ObserverDelegate> delegates
    ) {
        return new RetriableErrorObserver(delegates, AndroidSchedulers.mainThread());
    }

    /**
     * Takes the same kind of delegate set as retriableErrorObserver plus the fallback delegate as
     * its own argument, so the fallback does not have to be a member of the set.
     */
    public final ErrorObserver userErrorObserver(
            Set<ObserverDelegate> delegates,
            FallbackObserverDelegate fallbackDelegate
    ) {
        return new UserErrorObserver(delegates, fallbackDelegate, AndroidSchedulers.mainThread());
    }

    /**
     * ViewModelFactory receives the class-to-Provider map as given; which ViewModel classes it can
     * build depends on the keys present in that map.
     */
    public final ViewModelProvider.Factory viewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        return new ViewModelFactory(creators);
    }

    /**
     * Declared as plain ViewModel, which matches the value type of the Provider map that
     * viewModelFactory takes.
     */
    public final ViewModel retriableErrorObserverViewModel(ErrorObserver observer, ErrorHandler errorHandler) {
        return new RetriableErrorObserverViewModel(observer, errorHandler);
    }

    /**
     * Receives a ViewModelProvider.Factory, such as the one viewModelFactory returns, rather than
     * a ready view model.
     */
    public final RetriableActivityLifecycleCallbacks retriableActivityLifecycleCallbacks(ViewModelProvider.Factory factory) {
        return new RetriableActivityLifecycleCallbacks(factory);
    }

}
