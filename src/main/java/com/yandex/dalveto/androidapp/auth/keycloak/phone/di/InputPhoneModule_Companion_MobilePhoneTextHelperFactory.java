/*
 * Supplies MobilePhoneTextHelper instances from InputPhoneModule.Companion.mobilePhoneTextHelper
 * through one shared, stateless factory object. Each get calls the module again, and the helper is
 * rejected if it is null.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.phone.di;

import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputPhoneModule_Companion_MobilePhoneTextHelperFactory implements Factory<MobilePhoneTextHelper> {
    @Override
    public MobilePhoneTextHelper get() {
        return mobilePhoneTextHelper();
    }

    public static InputPhoneModule_Companion_MobilePhoneTextHelperFactory create() {
        // Always returns the same factory. The holder class is initialised on first access, which
        // the JVM performs exactly once, even across threads.
        return InputPhoneModule_Companion_MobilePhoneTextHelperFactory.InstanceHolder.INSTANCE;
    }

    public static MobilePhoneTextHelper mobilePhoneTextHelper() {
        return Preconditions.checkNotNullFromProvides(InputPhoneModule.Companion.mobilePhoneTextHelper());
    }

    private static final class InstanceHolder {
        private static final InputPhoneModule_Companion_MobilePhoneTextHelperFactory INSTANCE = new InputPhoneModule_Companion_MobilePhoneTextHelperFactory();
    }
}
