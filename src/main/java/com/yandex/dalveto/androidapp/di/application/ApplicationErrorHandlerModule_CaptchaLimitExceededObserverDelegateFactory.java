/*
 * Supplies the captcha-limit ObserverDelegate from a static module method that takes no arguments.
 * The factory therefore needs no state, and create always returns one shared instance kept in a
 * nested class.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationErrorHandlerModule_CaptchaLimitExceededObserverDelegateFactory implements Factory<ObserverDelegate> {
    public static ApplicationErrorHandlerModule_CaptchaLimitExceededObserverDelegateFactory create() {
        return InstanceHolder.create();
    }

    public static ObserverDelegate captchaLimitExceededObserverDelegate() {
        return Preconditions.checkNotNull(ApplicationErrorHandlerModule.captchaLimitExceededObserverDelegate());
    }

    @Override
    public ObserverDelegate get() {
        return captchaLimitExceededObserverDelegate();
    }

    /**
     * The holder's INSTANCE is set when the holder class is first used. The JVM does that once and
     * thread-safely, so create needs no locking.
     */
    private static final class InstanceHolder {
        private static final ApplicationErrorHandlerModule_CaptchaLimitExceededObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_CaptchaLimitExceededObserverDelegateFactory();

        static ApplicationErrorHandlerModule_CaptchaLimitExceededObserverDelegateFactory create() {
            return INSTANCE;
        }
    }
}
