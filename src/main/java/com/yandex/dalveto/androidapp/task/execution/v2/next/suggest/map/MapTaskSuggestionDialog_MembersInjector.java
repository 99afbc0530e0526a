/*
 * Fills a MapTaskSuggestionDialog's money formatter and languages interactor fields from two
 * providers. injectMembers reads each provider on every call and passes the value to a static
 * setter, and each setter can also be called alone to set one field.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map;

import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MapTaskSuggestionDialog_MembersInjector implements MembersInjector<MapTaskSuggestionDialog> {
    private final Provider<MoneyFormatter> moneyFormatterProvider;
    private final Provider<LanguagesInteractor> languagesInteractorProvider;

    public MapTaskSuggestionDialog_MembersInjector(Provider<MoneyFormatter> moneyFormatterProvider,
                                                   Provider<LanguagesInteractor> languagesInteractorProvider) {
        this.moneyFormatterProvider = moneyFormatterProvider;
        this.languagesInteractorProvider = languagesInteractorProvider;
    }

    public static MembersInjector<MapTaskSuggestionDialog> create(Provider<MoneyFormatter> moneyFormatterProvider,
                                                                  Provider<LanguagesInteractor> languagesInteractorProvider) {
        return new MapTaskSuggestionDialog_MembersInjector(moneyFormatterProvider, languagesInteractorProvider);
    }

    /**
     * Sets the money formatter before the languages interactor; each provider is asked again on
     * every injection, so two dialogs share objects only if the providers return the same one.
     */
    public void injectMembers(MapTaskSuggestionDialog instance) {
        injectMoneyFormatter(instance, moneyFormatterProvider.get());
        injectLanguagesInteractor(instance, languagesInteractorProvider.get());
    }

    public static void injectMoneyFormatter(MapTaskSuggestionDialog instance, MoneyFormatter moneyFormatter) {
        // Writes the field directly with no null check, which requires the field to be visible
        // within this package.
        instance.moneyFormatter = moneyFormatter;
    }

    public static void injectLanguagesInteractor(MapTaskSuggestionDialog instance, LanguagesInteractor languagesInteractor) {
        instance.languagesInteractor = languagesInteractor;
    }
}
