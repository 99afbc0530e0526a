/*
 * Holds a single in-memory LanguageCache, built from a locale and a language list, and exposes it
 * as a Maybe for reads and a Single for saves. Both methods only build Function0 objects, and the
 * field is read or replaced inside invoke when the RxUtils helper calls it. There is one slot
 * rather than one per locale, so each save overwrites whatever locale was stored before.
 */
package com.yandex.dalveto.androidapp.profile.data;

import com.yandex.dalveto.androidapp.core.rx.RxUtils;
import com.yandex.dalveto.androidapp.profile.domain.entities.Language;
import com.yandex.dalveto.androidapp.profile.domain.gateways.LanguageRepository;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.rxkotlin.Maybes;
import io.reactivex.rxkotlin.Singles;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LanguageRepositoryImpl implements LanguageRepository {

    /**
     * Volatile, so a cache written by a save on one thread is visible to reads on another; it
     * stays null until the first save.
     */
    private volatile LanguageCache cachedLanguages;

    // Returns the cached languages, if any
    private static final class AllLanguagesCallable extends Lambda<LanguageCache> implements Function0<LanguageCache> {
        final LanguageRepositoryImpl receiver;

        @Override
        public final LanguageCache invoke() {
            // Yields null if no save has run yet.
            return this.receiver.cachedLanguages;
        }

        AllLanguagesCallable(LanguageRepositoryImpl languageRepositoryImpl) {
            super(0);
            this.receiver = languageRepositoryImpl;
        }
    }

    // Replaces the cached languages and returns the new cache
    private static final class SaveLanguagesCallable extends Lambda<LanguageCache> implements Function0<LanguageCache> {

        final LanguageRepositoryImpl receiver;
        final Locale locale;
        final List languages;

        @Override
        public final LanguageCache invoke() {
            // Builds a new cache object and publishes it with a single volatile write, then
            // returns that same object so the Single emits exactly what was stored.
            LanguageCache languageCache = new LanguageCache(this.locale, this.languages);
            this.receiver.cachedLanguages = languageCache;
            return languageCache;
        }

        SaveLanguagesCallable(LanguageRepositoryImpl languageRepositoryImpl, Locale locale, List languages) {
            super(0);
            this.receiver = languageRepositoryImpl;
            this.locale = locale;
            this.languages = languages;
        }
    }

    @Override
    public Maybe<LanguageCache> getAll() {
        return RxUtils.ioFromCallable(Maybes.INSTANCE, new LanguageRepositoryImpl.AllLanguagesCallable(this));
    }

    @Override
    public Single<LanguageCache> saveAll(Locale locale, List<Language> languages) {
        return RxUtils.ioFromCallable(Singles.INSTANCE, new SaveLanguagesCallable(this, locale, languages));
    }
}
