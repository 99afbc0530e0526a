/*
 * Supplies the language selection ViewModel and the factory that creates it. bindViewModel builds
 * a LanguageSelectionPresenter from the interactor and the router. provideViewModelFactory wraps a
 * map from ViewModel class to Provider in a ViewModelFactory. The factory classes in this package
 * call these two methods whenever the graph needs each object.
 */
package com.yandex.dalveto.androidapp.profile.di.language;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.dalveto.androidapp.profile.domain.interactors.LanguageSelectionInteractor;
import com.yandex.dalveto.androidapp.profile.presentation.language.LanguageSelectionPresenter;
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouter;

import ya.ViewModelFactory;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageSelectionModule {

    public final ViewModel bindViewModel(LanguageSelectionInteractor languageSelectionInteractor, ProfileRouter router) {
        Intrinsics.checkNotNullParameter(languageSelectionInteractor, "languageSelectionInteractor");
        Intrinsics.checkNotNullParameter(router, "router");
        // The presenter gets the Android main-thread scheduler here rather than through injection,
        // so every instance uses AndroidSchedulers.mainThread().
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Intrinsics.checkNotNullExpressionValue(mainThread, "AndroidSchedulers.mainThread()");
        return new LanguageSelectionPresenter(languageSelectionInteractor, router, mainThread);
    }

    public final ViewModelProvider.Factory provideViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        return new ViewModelFactory(map);
    }
}
