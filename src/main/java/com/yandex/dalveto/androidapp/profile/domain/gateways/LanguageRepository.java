package com.yandex.dalveto.androidapp.profile.domain.gateways;

import com.yandex.dalveto.androidapp.profile.data.LanguageCache;
import com.yandex.dalveto.androidapp.profile.domain.entities.Language;

import io.reactivex.Single;
import io.reactivex.Maybe;

import java.util.List;
import java.util.Locale;

/**
 * Cache of available languages. saveAll stores them under a locale and emits the resulting cache.
 */
public interface LanguageRepository {

    /**
     * Provides source returning the cached languages.
     */
    Maybe<LanguageCache> getAll();

    /**
     * Cache languages to specified locale scope.
     */
    Single<LanguageCache> saveAll(Locale locale, List<Language> languages);
}
