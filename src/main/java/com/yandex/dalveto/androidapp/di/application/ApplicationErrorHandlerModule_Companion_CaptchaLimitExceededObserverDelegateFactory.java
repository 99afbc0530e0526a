/*
 * Supplies the captcha-limit ObserverDelegate from ApplicationErrorHandlerModule.Companion, which
 * takes no arguments. The factory is therefore stateless, and create hands back one shared
 * instance.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationErrorHandlerModule_Companion_CaptchaLimitExceededObserverDelegateFactory implements Factory<ObserverDelegate> {
    public static ApplicationErrorHandlerModule_Companion_CaptchaLimitExceededObserverDelegateFactory create() {
        return InstanceHolder.create();
    }

    public static ObserverDelegate captchaLimitExceededObserverDelegate() {
        return Preconditions.checkNotNull(ApplicationErrorHandlerModule.Companion.captchaLimitExceededObserverDelegate());
    }

    @Override
    public ObserverDelegate get() {
        // Each get still calls the Companion method anew; only the factory is shared, not the
        // delegate.
        return captchaLimitExceededObserverDelegate();
    }

    private static final class InstanceHolder {
        /**
         * Created on first use of the holder class. JVM class initialization runs once and is
         * thread-safe, so every create call sees this same object.
         */
        private static final ApplicationErrorHandlerModule_Companion_CaptchaLimitExceededObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_Companion_CaptchaLimitExceededObserverDelegateFactory();

        static ApplicationErrorHandlerModule_Companion_CaptchaLimitExceededObserverDelegateFactory create() {
            return INSTANCE;
        }
    }
}
