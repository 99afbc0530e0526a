/*
 * Supplies the registration screen's ViewModel and its factory. provideViewModel builds a
 * RegistrationPresenter from the profile, logout, registration and experiments interactors and the
 * router, together with a new ProfileDiffer, a new ValidationResultReducer and the main-thread
 * scheduler. provideViewModelFactory wraps the map from class to Provider in a ViewModelFactory.
 * The factory classes in this package call these methods.
 */
package com.yandex.dalveto.androidapp.profile.di.registration;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.RegistrationInteractor;
import com.yandex.dalveto.androidapp.profile.presentation.common.ProfileDiffer;
import com.yandex.dalveto.androidapp.profile.presentation.common.ValidationResultReducer;
import com.yandex.dalveto.androidapp.profile.presentation.registration.RegistrationPresenter;
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouter;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;

import ya.ViewModelFactory;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationModule {

    public final ViewModel provideViewModel(
            ProfileInteractor profileInteractor,
            LogoutInteractor logoutInteractor,
            RegistrationInteractor registrationInteractor,
            ExperimentsInteractor experimentsInteractor,
            ProfileRouter router) {
        Intrinsics.checkNotNullParameter(profileInteractor, "profileInteractor");
        Intrinsics.checkNotNullParameter(logoutInteractor, "logoutInteractor");
        Intrinsics.checkNotNullParameter(registrationInteractor, "registrationInteractor");
        Intrinsics.checkNotNullParameter(experimentsInteractor, "experimentsInteractor");
        Intrinsics.checkNotNullParameter(router, "router");
        // The differ and the reducer are created here instead of injected, so each presenter owns
        // its own instances.
        ProfileDiffer profileDiffer = new ProfileDiffer();
        ValidationResultReducer validationResultReducer = new ValidationResultReducer();
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Intrinsics.checkNotNullExpressionValue(mainThread, "AndroidSchedulers.mainThread()");
        // The argument order must match RegistrationPresenter's constructor: the five injected
        // dependencies first, then the differ, the reducer and the scheduler.
        return new RegistrationPresenter(
                profileInteractor, logoutInteractor, registrationInteractor,
                experimentsInteractor, router, profileDiffer, validationResultReducer, mainThread);
    }

    public final ViewModelProvider.Factory provideViewModelFactory(
            Map<Class<? extends ViewModel>,
                    Provider<ViewModel>> map) {
        // This body matches the language selection module's factory method; only the map bound for
        // this component differs.
        Intrinsics.checkNotNullParameter(map, "map");
        return new ViewModelFactory(map);
    }
}
