/*
 * Declares one pairing per service as abstract methods with no bodies: each method returns a
 * domain-facing type and takes a single implementation type, and the class holds no fields or
 * logic of its own. Nothing here constructs objects. The only information each of the twelve
 * methods carries is which parameter type is paired with which return type, so changing a
 * parameter type changes that pairing.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.analytics.domain.interactors.SyslogInteractor;
import com.yandex.dalveto.androidapp.analytics.domain.interactors.SyslogInteractorImpl;
import com.yandex.dalveto.androidapp.developer_options.domain.interactors.DeveloperOptionsInteractor;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractorImpl;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractorImpl;
import com.yandex.dalveto.androidapp.localization.ValuesLocalizator;
import com.yandex.dalveto.androidapp.localization.ValuesLocalizatorImpl;
import com.yandex.dalveto.androidapp.notificationtracking.android.NotificationObjectFactoryImpl;
import com.yandex.dalveto.androidapp.notificationtracking.domain.gateways.NotificationObjectFactory;
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractorImpl;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractorImpl;
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileValidator;
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileValidatorImpl;
import com.yandex.dalveto.androidapp.profile.domain.interactors.RegistrationInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.RegistrationInteractorImpl;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.ExperimentsInteractorImpl;
import com.yandex.dalveto.androidapp.utils.pulse.HistogramsManager;
import com.yandex.dalveto.androidapp.utils.pulse.HistogramsManagerImpl;

public abstract class ApplicationInteractorsBindingModule {

    public abstract LogoutInteractor bindLogoutInteractor(LogoutInteractorImpl logoutInteractor);

    public abstract RegistrationInteractor bindRegistrationInteractor(RegistrationInteractorImpl registrationInteractor);

    /**
     * SyslogInteractor, paired here with SyslogInteractorImpl, is the same type the system message
     * logger factory resolves from its syslog interactor provider.
     */
    public abstract SyslogInteractor bindSyslogInteractor(SyslogInteractorImpl syslogInteractor);

    public abstract CountryInteractor bindCountryInteractor(CountryInteractorImpl countryInteractor);

    public abstract ProfileValidator bindProfileValidator(ProfileValidatorImpl profileValidator);

    /**
     * The return type comes from a domain.gateways package while the parameter comes from an
     * android package, the only pairing here whose implementation lives in an android package.
     */
    public abstract NotificationObjectFactory bindNotificationObjectFactory(NotificationObjectFactoryImpl notificationObjectFactory);

    public abstract FeedbackInteractor bindFeedbackInteractor(FeedbackInteractorImpl feedbackInteractor);

    public abstract UserHappinessInteractor bindUserHappinessInteractor(UserHappinessInteractorImpl userHappinessInteractor);

    public abstract ValuesLocalizator bindValuesLocalizator(ValuesLocalizatorImpl valuesLocalizator);

    /**
     * The implementation is the nested type DeveloperOptionsInteractor.Impl rather than a separate
     * top-level class, unlike the other eleven pairings; the local config repository factory
     * resolves this same DeveloperOptionsInteractor type.
     */
    public abstract DeveloperOptionsInteractor bindDeveloperOptionsInteractor(DeveloperOptionsInteractor.Impl developerOptionsInteractor);

    public abstract HistogramsManager bindHistogramsManager(HistogramsManagerImpl histogramsManager);

    /**
     * ExperimentsInteractor is imported from a domain.gateways package while its paired
     * implementation sits under domain.interactors, the reverse of the other interactor pairings
     * here.
     */
    public abstract ExperimentsInteractor bindExperimentsInteractor(ExperimentsInteractorImpl experimentsInteractor);

}
