/*
 * Fills the otherBadgeVisibilityUpdatesUseCase field of an OthersSectionAttentionTipDot that
 * already exists, drawing the value from a provider. injectMembers reads the provider and hands
 * the value to the static setter, which does the assignment.
 */
package com.yandex.dalveto.androidapp.support.others;

import com.yandex.dalveto.androidapp.support.domain.interactors.OtherBadgeVisibilityUpdatesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OthersSectionAttentionTipDot_MembersInjector implements MembersInjector<OthersSectionAttentionTipDot> {
    private final Provider<OtherBadgeVisibilityUpdatesUseCase> otherBadgeVisibilityUpdatesUseCaseProvider;

    public OthersSectionAttentionTipDot_MembersInjector(Provider<OtherBadgeVisibilityUpdatesUseCase> otherBadgeVisibilityUpdatesUseCaseProvider) {
        this.otherBadgeVisibilityUpdatesUseCaseProvider = otherBadgeVisibilityUpdatesUseCaseProvider;
    }

    public void injectMembers(OthersSectionAttentionTipDot instance) {
        // The provider is read once per call, so injecting the same view twice may give it a
        // different use case object, depending on the provider.
        injectOtherBadgeVisibilityUpdatesUseCase(instance, otherBadgeVisibilityUpdatesUseCaseProvider.get());
    }

    public static MembersInjector<OthersSectionAttentionTipDot> create(Provider<OtherBadgeVisibilityUpdatesUseCase> otherBadgeVisibilityUpdatesUseCaseProvider) {
        return new OthersSectionAttentionTipDot_MembersInjector(otherBadgeVisibilityUpdatesUseCaseProvider);
    }

    public static void injectOtherBadgeVisibilityUpdatesUseCase(OthersSectionAttentionTipDot instance, OtherBadgeVisibilityUpdatesUseCase otherBadgeVisibilityUpdatesUseCase) {
        // Assigning directly from another class only compiles if the target field is not private.
        instance.otherBadgeVisibilityUpdatesUseCase = otherBadgeVisibilityUpdatesUseCase;
    }
}
