/*
 * Builds a FacebookCampaignInteractorImpl for Dagger. Each get() call asks the held provider for a
 * ReferralPreferences and passes it to newInstance, so every call produces a new interactor.
 */
package com.yandex.dalveto.androidapp.support.referral;

import com.yandex.dalveto.androidapp.preferences.ReferralPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookCampaignInteractorImpl_Factory implements Factory<FacebookCampaignInteractorImpl> {
    /**
     * Queried once per get(); whether the same ReferralPreferences comes back each time depends on
     * how the provider is scoped.
     */
    private final Provider<ReferralPreferences> preferencesProvider;

    public FacebookCampaignInteractorImpl_Factory(Provider<ReferralPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static FacebookCampaignInteractorImpl_Factory create(Provider<ReferralPreferences> preferencesProvider) {
        return new FacebookCampaignInteractorImpl_Factory(preferencesProvider);
    }

    /**
     * Lets a caller that already holds a ReferralPreferences build the interactor without going
     * through a provider.
     */
    public static FacebookCampaignInteractorImpl newInstance(ReferralPreferences referralPreferences) {
        return new FacebookCampaignInteractorImpl(referralPreferences);
    }

    @Override
    public FacebookCampaignInteractorImpl get() {
        return newInstance(preferencesProvider.get());
    }
}
