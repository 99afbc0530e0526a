/*
 * Supplies the contact-us screen's presentation objects: a ContactUsPresenter as the ViewModel,
 * built from two interactors, a router and a feedback tracker, and a ViewModelProvider.Factory
 * that looks ViewModels up in a class-keyed provider map. Both methods construct a new object on
 * every call.
 */
package com.yandex.dalveto.androidapp.support.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker;
import com.yandex.dalveto.androidapp.support.presentation.SupportRouter;
import com.yandex.dalveto.androidapp.support.presentation.contactus.ContactUsPresenter;

import ya.ViewModelFactory;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import javax.inject.Provider;

public final class ContactUsModule {

    public final ViewModel provideViewModel(
            ContactUsInteractor contactUsInteractor,
            UserHappinessInteractor userHappinessInteractor,
            SupportRouter router,
            FeedbackTracker tracker
    ) {
        // The scheduler is fixed to the Android main thread here and passed in as the presenter's
        // last argument.
        Scheduler scheduler = AndroidSchedulers.mainThread();
        return new ContactUsPresenter(contactUsInteractor, userHappinessInteractor, router, tracker, scheduler);
    }

    /**
     * The map is handed whole to ViewModelFactory; which ViewModel classes it can serve depends on
     * whatever bindings fill that map.
     */
    public final ViewModelProvider.Factory provideViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        return new ViewModelFactory(map);
    }

}
