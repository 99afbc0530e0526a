/*
 * Dagger factory for MasterAttentionDotInteractorImpl, which is built from four badge-related use
 * cases. The constructor and create take the providers in one fixed order (reserved tasks, unread
 * messages, other, settings) and store them. get() asks each provider once, casts the results and
 * hands them to newInstance, which calls the constructor, so each get() builds a new interactor.
 */
package com.yandex.dalveto.androidapp;

import com.yandex.dalveto.androidapp.messages.interaction.interactors.UnreadMessagesBadgeCountUpdatesUseCase;
import com.yandex.dalveto.androidapp.notifications.SettingsBadgeVisibilityUpdatesUseCase;
import com.yandex.dalveto.androidapp.support.domain.interactors.OtherBadgeVisibilityUpdatesUseCase;
import com.yandex.dalveto.androidapp.tasks.reserved.ReservedTasksBadgeUpdatesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MasterAttentionDotInteractorImpl_Factory implements Factory {
    private final Provider otherBadgeVisibilityUpdatesUseCaseProvider;
    private final Provider reservedTasksBadgeUpdatesUseCaseProvider;
    private final Provider settingsBadgeVisibilityUpdatesUseCaseProvider;
    private final Provider unreadMessagesBadgeCountUpdatesUseCaseProvider;

    /**
     * The parameters are raw Provider values, so two swapped arguments still compile; the mistake
     * only shows later, as a ClassCastException in get().
     */
    public MasterAttentionDotInteractorImpl_Factory(Provider reservedTasksBadgeUpdatesUseCaseProvider, Provider unreadMessagesBadgeCountUpdatesUseCaseProvider, Provider otherBadgeVisibilityUpdatesUseCaseProvider, Provider settingsBadgeVisibilityUpdatesUseCaseProvider) {
        this.reservedTasksBadgeUpdatesUseCaseProvider = reservedTasksBadgeUpdatesUseCaseProvider;
        this.unreadMessagesBadgeCountUpdatesUseCaseProvider = unreadMessagesBadgeCountUpdatesUseCaseProvider;
        this.otherBadgeVisibilityUpdatesUseCaseProvider = otherBadgeVisibilityUpdatesUseCaseProvider;
        this.settingsBadgeVisibilityUpdatesUseCaseProvider = settingsBadgeVisibilityUpdatesUseCaseProvider;
    }

    /**
     * Static equivalent of the constructor, taking the same arguments in the same order.
     */
    public static MasterAttentionDotInteractorImpl_Factory create(Provider reservedTasksBadgeUpdatesUseCaseProvider, Provider unreadMessagesBadgeCountUpdatesUseCaseProvider, Provider otherBadgeVisibilityUpdatesUseCaseProvider, Provider settingsBadgeVisibilityUpdatesUseCaseProvider) {
        return new MasterAttentionDotInteractorImpl_Factory(reservedTasksBadgeUpdatesUseCaseProvider, unreadMessagesBadgeCountUpdatesUseCaseProvider, otherBadgeVisibilityUpdatesUseCaseProvider, settingsBadgeVisibilityUpdatesUseCaseProvider);
    }

    /**
     * Builds the interactor directly from ready values, without providers; get() delegates here,
     * so both paths share one constructor call.
     */
    public static MasterAttentionDotInteractorImpl newInstance(ReservedTasksBadgeUpdatesUseCase reservedTasksBadgeUpdatesUseCase, UnreadMessagesBadgeCountUpdatesUseCase unreadMessagesBadgeCountUpdatesUseCase, OtherBadgeVisibilityUpdatesUseCase otherBadgeVisibilityUpdatesUseCase, SettingsBadgeVisibilityUpdatesUseCase settingsBadgeVisibilityUpdatesUseCase) {
        return new MasterAttentionDotInteractorImpl(reservedTasksBadgeUpdatesUseCase, unreadMessagesBadgeCountUpdatesUseCase, otherBadgeVisibilityUpdatesUseCase, settingsBadgeVisibilityUpdatesUseCase);
    }

    @Override // javax.inject.Provider
    public MasterAttentionDotInteractorImpl get() {
        // Providers are queried in the constructor's argument order, not in the field declaration
        // order, so any side effects of their get() calls happen in that order.
        return newInstance((ReservedTasksBadgeUpdatesUseCase) this.reservedTasksBadgeUpdatesUseCaseProvider.get(), (UnreadMessagesBadgeCountUpdatesUseCase) this.unreadMessagesBadgeCountUpdatesUseCaseProvider.get(), (OtherBadgeVisibilityUpdatesUseCase) this.otherBadgeVisibilityUpdatesUseCaseProvider.get(), (SettingsBadgeVisibilityUpdatesUseCase) this.settingsBadgeVisibilityUpdatesUseCaseProvider.get());
    }
}
