/*
 * Builds the list of selectable profile languages by fetching the available languages from the API
 * and giving each one a name looked up from string resources. The result is cached per locale in
 * the language repository, and names are recomputed when the cached locale differs from the
 * current one. fetchAll and filter re-run this pipeline each time the locale provider emits,
 * dropping any fetch still in progress. Missing name resources are reported at most once per code,
 * through a set shared by all instances. Selected language codes are read from and written to the
 * profile editing repository.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors

import com.yandex.dalveto.androidapp.core.rx.DalvetoExistingSubscriptionPolicyTag
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.errors.TerminalErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException
import com.yandex.dalveto.androidapp.profile.data.AvailableLang
import com.yandex.dalveto.androidapp.profile.domain.entities.Language
import com.yandex.dalveto.androidapp.profile.domain.gateways.LanguageRepository
import com.yandex.dalveto.androidapp.profile.domain.gateways.LanguagesApi
import com.yandex.dalveto.androidapp.profile.domain.gateways.ProfileEditingRepository

import io.reactivex.Observable
import io.reactivex.Single
import j.b.a1.c
import j.b.u0.a

import java.util.Locale

class ProfileLanguageSelectionInteractor(
    private val languageRepository: LanguageRepository,
    private val profileEditingRepository: ProfileEditingRepository,
    private val languagesApi: LanguagesApi,
    private val stringsProvider: StringsProvider,
    private val localeProvider: LocaleProvider
) : LanguageSelectionInteractor {

    companion object {
        /**
         * Compared after uppercasing, so "zh-hans" matches too; these codes never trigger a
         * missing-translation report.
         */
        private val IGNORE_TO_REPORT_MISSING_TRANSLATION_LANGS = setOf("IW", "JI", "IN", "MO", "ZH-HANS")

        /**
         * Holds codes in the case they were passed, so "en" and "EN" count as different entries
         * even though they map to the same resource key.
         */
        private val reportedLangs = HashSet<String>()
    }

    /**
     * The key is "lang_" plus the code uppercased with English rules, e.g. "pt-br" gives
     * "lang_PT-BR"; a null lookup yields "".
     */
    internal fun getLocaleNameOrReportMissing(code: String): String = (
            stringsProvider.getString("lang_" + code.uppercase(Locale.ENGLISH))
                ?: run {
                    reportLangResourceMissingIfRequired(code)
                    ""
                }
            )

    internal fun availableLangToLanguage(it: AvailableLang) =
        Language(
            it.locale,
            it.nativeName,
            getLocaleNameOrReportMissing(it.locale),
            it.popular
        )

    /**
     * Entries with neither a resource name nor a native name are dropped before saving under the
     * requested locale; the last step works on the cached entry's locale and languages.
     */
    private fun fetchAllInner(locale: Locale) = languagesApi
        .fetchAll()
        .map { list ->
            list.asSequence()
                .map(this::availableLangToLanguage)
                .filter { it.name.isNotEmpty() || it.nativeName.isNotEmpty() }
                .toList()
        }
        .flatMap { languages ->
            languageRepository.saveAll(locale, languages)
        }
        .let { c.a(it, a.SHARE, DalvetoExistingSubscriptionPolicyTag.FetchLanguages) }
        .let { fetch ->
            languageRepository.getAll().O(fetch)
        }
        .flatMap { cache ->
            if (cache.locale != locale) {
                // need to change language names
                Single.fromCallable {
                    // Only the resource name is recomputed; nativeName and popular are kept.
                    // fromCallable defers the lookups, and any reports they make, until
                    // subscription.
                    cache.languages
                        .map { l ->
                            l.copy(name = getLocaleNameOrReportMissing(l.locale))
                        }
                }
            } else {
                // The locale matches, so the cached names are already in the right language.
                Single.just(cache.languages)
            }
        }

    private fun reportLangResourceMissingIfRequired(code: String) {
        if (!reportedLangs.contains(code) && !IGNORE_TO_REPORT_MISSING_TRANSLATION_LANGS.contains(code.uppercase(Locale.ENGLISH))) {
            val cause = IllegalStateException("resource not found for language code '$code'")
            h.g.a.b.b.h(
                DalvetoAppException(
                    InteractorError.LANGUAGE_TRANSLATION_NOT_FOUND,
                    TerminalErrorCode.LANGUAGE_TRANSLATION_NOT_FOUND,
                    cause
                )
            )
            // Recorded only after reporting, so each code is reported once per process.
            reportedLangs.add(code)
        }
    }

    /**
     * An error at any stage is replaced by the FETCH_ALL wrapped observable.
     */
    override fun fetchAll(): Observable<List<Language>> = localeProvider.get()
        .switchMapSingle { fetchAllInner(it) }
        .onErrorResumeNext(InteractorError.LANGUAGE_INTERACTOR_FETCH_ALL.wrapObservable())

    /**
     * Profile changes that leave the language list equal, such as edits to other fields, emit
     * nothing.
     */
    override fun fetchSelectedLanguages(): Observable<List<String>> = profileEditingRepository
        .getProfile()
        .map { it.languages }
        .distinctUntilChanged()
        .onErrorResumeNext(InteractorError.LANGUAGE_INTERACTOR_FETCH_SELECTED.wrapObservable())

    override fun filter(codes: List<String>): Observable<List<Language>> {
        // The result keeps the order of the full list, not of codes; unknown codes are simply
        // absent and duplicates collapse.
        val set = codes.toHashSet()
        return localeProvider.get()
            .switchMapSingle { fetchAllInner(it) }
            .map { languagesList ->
                languagesList.filter { set.contains(it.locale) }
            }
            .onErrorResumeNext(InteractorError.LANGUAGE_INTERACTOR_FILTER.wrapObservable())
    }

    /**
     * Forwards the codes as given, with no check against the available languages.
     */
    override fun save(languageCodes: List<String>) {
        profileEditingRepository.setLanguages(languageCodes)
    }
}
