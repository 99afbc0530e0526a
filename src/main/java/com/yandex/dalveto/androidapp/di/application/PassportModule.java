/*
 * Builds the app's PassportApiManager from a Context and an AppEnv, creating the Passport API
 * client and a new properties factory inside the method.
 */
package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;

import com.yandex.passport.api.Passport;
import com.yandex.passport.api.PassportApi;
import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.auth.PassportApiManager;
import com.yandex.dalveto.androidapp.auth.PassportApiManagerImpl;
import com.yandex.dalveto.androidapp.auth.PassportPropertiesFactory;

public class PassportModule {

    public PassportApiManager getPassportApiManager(Context context, AppEnv appEnv) {
        // A fresh Passport API client is created on every call; this method keeps no reference to
        // reuse.
        PassportApi passportApi = Passport.createPassportApi(context);
        PassportPropertiesFactory passportPropertiesFactory = new PassportPropertiesFactory();
        return new PassportApiManagerImpl(context, appEnv, passportApi, passportPropertiesFactory);
    }

}
