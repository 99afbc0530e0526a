package com.yandex.dalveto.androidapp.profile.domain.interactors;

import com.yandex.dalveto.androidapp.profile.domain.entities.Language;

import io.reactivex.Observable;

import java.util.List;

/**
 * Selected languages travel as strings: fetchSelectedLanguages emits them, save writes them, and
 * filter maps them back to Language objects.
 */
public interface LanguageSelectionInteractor {

    /**
     * Provides observable source with list of languages.
     */
    Observable<List<Language>> fetchAll();

    /**
     * Provides observable source with list of selected language names.
     */
    Observable<List<String>> fetchSelectedLanguages();

    /**
     * Provides observable source with list of languages matching names in {@code languages}.
     */
    Observable<List<Language>> filter(List<String> languages);

    /**
     * Writes selected language names.
     */
    void save(List<String> selectedLangIds);
}
