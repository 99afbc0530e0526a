package com.yandex.dalveto.androidapp.profile.domain.interactors;

import com.yandex.dalveto.androidapp.profile.domain.entities.Language;

import j.b.v;

import java.util.List;

/**
 * Selected languages travel as strings: fetchSelectedLanguages emits them, save writes them, and
 * filter maps them back to Language objects.
 */
public interface LanguageSelectionInteractor {

    /**
     * Provides observable source with list of languages.
     */
    v<List<Language>> fetchAll();

    /**
     * Provides observable source with list of selected language names.
     */
    v<List<String>> fetchSelectedLanguages();

    /**
     * Provides observable source with list of languages matching names in {@code languages}.
     */
    v<List<Language>> filter(List<String> languages);

    /**
     * Writes selected language names.
     */
    void save(List<String> selectedLangIds);
}
