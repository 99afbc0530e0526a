package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.auth.integration.RuntimeAuthService;

import sf.d_2;
import sf.e_2;
import sf.i_2;

import zg.a_2;

public final class ApplicationAuthModule_RuntimeAuthServiceFactory implements e_2 {
    private final a_2 authServicesLazyProvider;

    public ApplicationAuthModule_RuntimeAuthServiceFactory(a_2 authServicesLazyProvider) {
        this.authServicesLazyProvider = authServicesLazyProvider;
    }

    public static ApplicationAuthModule_RuntimeAuthServiceFactory create(
            a_2 authServicesLazyProvider) {
        return new ApplicationAuthModule_RuntimeAuthServiceFactory(authServicesLazyProvider);
    }

    /**
     * Takes the services wrapped as rf.a_2 rather than as a resolved DalvetoAuthServices.
     */
    public static RuntimeAuthService runtimeAuthService(rf.a_2 authServicesLazy) {
        return i_2.e(ApplicationAuthModule.runtimeAuthService(authServicesLazy));
    }

    @Override public RuntimeAuthService get() {
        // Unlike the sibling factories, get() never calls authServicesLazyProvider.get() itself.
        // The field is passed to d_2.a and that result is handed on.
        return runtimeAuthService(d_2.a(authServicesLazyProvider));
    }
}
