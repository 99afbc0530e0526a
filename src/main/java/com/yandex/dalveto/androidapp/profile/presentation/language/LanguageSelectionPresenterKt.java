/*
 * Turns a Language into a list row state that is checked exactly when the language's locale
 * appears in the given set of checked locales.
 */
package com.yandex.dalveto.androidapp.profile.presentation.language;

import com.yandex.dalveto.androidapp.profile.domain.entities.Language;

import java.util.Set;

public final class LanguageSelectionPresenterKt {
    static final LanguageSwitchState toListItem(Language language, Set<String> checkedLocales) {
        return new LanguageSwitchState(language, checkedLocales.contains(language.getLocale()));
    }
}
