package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.settings.interaction.interactors.AvailableSettingsProvider;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.DalvetoSettingsProvider;
import com.yandex.dalveto.androidapp.support.domain.interactors.ForumUrlResolver;
import com.yandex.dalveto.androidapp.support.domain.interactors.OtherBadgeVisibilityUpdatesUseCase;
import com.yandex.dalveto.androidapp.support.domain.interactors.OtherInteractor;
import com.yandex.dalveto.androidapp.support.domain.interactors.DalvetoForumUrlResolver;
import com.yandex.dalveto.androidapp.support.domain.interactors.DalvetoOtherBadgeVisibilityUpdatesUseCase;
import com.yandex.dalveto.androidapp.support.domain.interactors.DalvetoOtherInteractor;

/**
 * Each abstract method maps an interface to its Dalveto implementation. The parameter type names
 * the implementation and the return type names the interface it is served as.
 */
public abstract class FlavorWorkerInteractorsBindingModule {

    /**
     * Callers asking for ForumUrlResolver receive DalvetoForumUrlResolver.
     */
    public abstract ForumUrlResolver bindForumUrlResolver(
            DalvetoForumUrlResolver dalvetoForumUrlResolver
    );

    public abstract AvailableSettingsProvider bindAvailableSettingsProvider(
            DalvetoSettingsProvider dalvetoSettingsProvider
    );

    public abstract OtherBadgeVisibilityUpdatesUseCase bindOtherBadgeVisibilityUpdatesUseCase(
            DalvetoOtherBadgeVisibilityUpdatesUseCase dalvetoOtherBadgeVisibilityUpdatesUseCase
    );

    public abstract OtherInteractor bindOtherInteractor(
            DalvetoOtherInteractor dalvetoOtherInteractor
    );
}
