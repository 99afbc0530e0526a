/*
 * Fetches and parses the project classification used by the available-tasks experiment. fetch()
 * reads the experiment state and keeps it only when it is enabled. It then hands a URL string to
 * ClassificationRequest, which sends a GET whose body goes through ResponseParser into parse().
 * parse() reads the first object of a JSON array and builds the category list, taking titles from
 * the response translations or, failing those, from string resources for four locales. It then
 * maps numeric project ids to those of their categories that survived. The one state shared across
 * calls is the lazily built language-to-locale map.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.data.network;

import android.annotation.SuppressLint;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.network.APIRequestKt;
import com.yandex.dalveto.androidapp.profile.domain.entities.Language;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.entities.ClassificationCategory;
import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.gateways.StringsProviderFactory;
import com.yandex.dalveto.androidapp.utils.JsonUtilsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProjectClassificationApiRequestsImpl implements ProjectClassificationApiRequests {
    /**
     * Replaces every ordinary space in titles and hints, so a text is not broken across lines at
     * those spaces.
     */
    public static final String NON_BREAKING_SPACE = "\u00A0";
    public static final Companion Companion = new Companion();
    private final ExperimentsInteractor experimentsInteractor;
    /**
     * Format pattern for the hint resource key: a category key of other gives
     * tasks_filter__categories__other__hint.
     */
    private final String hintPattern;
    /**
     * Gives a strings provider per locale. It is used only for the fallback titles and hints, when
     * the response has no translation entry for a category.
     */
    private final StringsProviderFactory stringsProviderFactory;
    /**
     * Format pattern for the title resource key: a category key of other gives
     * tasks_filter__categories__other.
     */
    private final String titlePattern;
    // Supported language codes mapped to their locales, built on first use
    private final Lazy<Map<Language.Code, ? extends Locale>> supportedLanguages;

    public static final class Companion {
        private Companion() {
        }
    }

    public ProjectClassificationApiRequestsImpl(ExperimentsInteractor experimentsInteractor, StringsProviderFactory stringsProviderFactory) {
        this.experimentsInteractor = experimentsInteractor;
        this.stringsProviderFactory = stringsProviderFactory;
        this.titlePattern = "tasks_filter__categories__%s";
        this.hintPattern = "tasks_filter__categories__%s__hint";
        // The locale map is not built here. The first getSupportedLanguages() call creates it, and
        // later calls reuse that same map.
        this.supportedLanguages = LazyKt.lazy(ProjectClassificationApiRequestsImpl$supportedLanguages$2.INSTANCE);
    }

    @Override
    public Single<ProjectClassificationResponse> fetch() {
        // Requests the classification only while the experiment is enabled, otherwise fails
        Single<ProjectClassificationResponse> result = this.experimentsInteractor.projectClassificationExperimentState().filter(ProjectClassificationApiRequestsImpl$fetch$1.INSTANCE).D(ProjectClassificationApiRequestsImpl$fetch$2.INSTANCE).x(new ClassificationRequest(this)).O(Single.error(createExperimentDisabledError()));
        return result;
    }

    /**
     * Expects a JSON array whose first element is the response object, e.g.
     * [{"categories":["a"],"projects":{"12":["a","b"]}}]. With no translations this yields
     * categories a and other, each only if a title resource exists, and project 12 mapped to [a],
     * since b is not a known category. Categories are parsed first because only their surviving
     * keys are allowed in project lists.
     */
    final ProjectClassificationResponse parse(String json) {
        try {
            // An empty array, a first element that is not an object, or malformed text throws
            // JSONException here.
            JSONObject responseObj = new JSONArray(json).getJSONObject(0);
            List<ClassificationCategory> categories = parseCategories(responseObj);
            Map<Long, List<String>> projectCategories = parseProjectCategories(responseObj, SequencesKt.toSet(SequencesKt.map(CollectionsKt.asSequence(categories), ProjectClassificationApiRequestsImpl$parse$categoriesSet$1.INSTANCE)));
            return new ProjectClassificationResponse(categories, projectCategories);
        } catch (Throwable throwable) {
            // sneakyThrow itself throws, so this throw statement is never reached. It only
            // satisfies the compiler, and the caller sees the original exception, checked or not.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns categories in array order, with other appended last when the contains check fails. A
     * category is dropped when it ends up with no titles. The categories key is required;
     * getJSONArray throws if it is missing.
     */
    private final List<ClassificationCategory> parseCategories(JSONObject responseObj) throws JSONException {
        JSONObject categoryObj;
        JSONArray categoriesArr = responseObj.getJSONArray("categories");
        // The "other" category is always present
        if (!JsonUtilsKt.contains(categoriesArr, "other")) {
            // Appending to the parsed array itself means the loop below also visits other, and it
            // lands at the end of the list.
            categoriesArr.put("other");
        }
        // translations is optional. When it is missing, every category takes the resource
        // fallback.
        JSONObject translationsObj = responseObj.optJSONObject("translations");
        ArrayList categories = new ArrayList(categoriesArr.length());
        int length = categoriesArr.length();
        for (int i = 0; i < length; i++) {
            String key = categoriesArr.getString(i);
            if (translationsObj != null) {
                categoryObj = translationsObj.optJSONObject(key);
            } else {
                categoryObj = null;
            }
            Map<Language.Code, String> titles;
            Map<Language.Code, String> hints;
            if (categoryObj != null) {
                // Once a category has a translation entry, its title object is required, since
                // getJSONObject throws otherwise. No resource fallback is tried, even if none of
                // its title languages is recognised. hint may be absent, in which case it gives an
                // empty map.
                titles = parseTranslations(categoryObj.getJSONObject("title"));
                hints = parseTranslations(categoryObj.optJSONObject("hint"));
            } else {
                // No translations in the response: fall back to the bundled string resources
                String titleKey = String.format(this.titlePattern, Arrays.copyOf(new Object[]{key}, 1));
                titles = getTankerTranslations(titleKey);
                String hintKey = String.format(this.hintPattern, Arrays.copyOf(new Object[]{key}, 1));
                hints = getTankerTranslations(hintKey);
            }
            // A category without any title is left out, which also removes it from every project's
            // list in parse().
            if (!titles.isEmpty()) {
                categories.add(new ClassificationCategory(key, titles, hints));
            }
        }
        return categories;
    }

    /**
     * Keeps only the entries that are known category keys, in input order, with duplicates left
     * in. An empty array returns an empty list early.
     */
    private final List<String> parseProjectCategories(JSONArray categoriesArr, Set<String> set) throws JSONException {
        int length = categoriesArr.length();
        if (length == 0) {
            return CollectionsKt.emptyList();
        }
        ArrayList arrayList = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            String string = categoriesArr.getString(i);
            if (set.contains(string)) {
                arrayList.add(string);
            }
        }
        return arrayList;
    }

    /**
     * Maps project ids to category lists, and the projects object is required. Each key must parse
     * as a long; a key such as abc throws NumberFormatException. A project whose filtered list is
     * empty is left out, e.g. {"7":["x"]} with x unknown adds nothing.
     */
    @SuppressLint({"UseSparseArrays"})
    private final Map<Long, List<String>> parseProjectCategories(JSONObject responseObj, Set<String> set) throws JSONException {
        JSONObject projectsObj = responseObj.getJSONObject("projects");
        HashMap hashMap = new HashMap(projectsObj.length());
        Iterator<String> keys = projectsObj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            long parseLong = Long.parseLong(key);
            JSONArray categoriesArr = projectsObj.getJSONArray(key);
            List<String> projectCategories = parseProjectCategories(categoriesArr, set);
            if (!projectCategories.isEmpty()) {
                hashMap.put(Long.valueOf(parseLong), projectCategories);
            }
        }
        return hashMap;
    }

    /**
     * Maps language codes to texts, skipping keys that valueOrNull does not recognise. Null input
     * yields an empty map, so a missing hint is not an error.
     */
    private final Map<Language.Code, String> parseTranslations(JSONObject translationsObj) throws JSONException {
        if (translationsObj == null) {
            return MapsKt.emptyMap();
        }
        HashMap hashMap = new HashMap(translationsObj.length());
        Iterator<String> keys = translationsObj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Language.Code.Companion companion = Language.Code.Companion;
            Language.Code valueOrNull = companion.valueOrNull(key);
            if (valueOrNull != null) {
                String string = translationsObj.getString(key);
                hashMap.put(valueOrNull, StringsKt.replace(string, " ", NON_BREAKING_SPACE, false));
            }
        }
        return hashMap;
    }

    /**
     * Its RuntimeException cause carries the message that the experiment is disabled. The error
     * and category constants set it apart from request failures, which use
     * FETCH_PROJECT_CLASSIFICATION_ERROR.
     */
    private final DalvetoAppException createExperimentDisabledError() {
        return new DalvetoAppException(ApiRequestError.FETCH_PROJECT_CLASSIFICATION_WITHOUR_EXPERIMENT_ERROR, ErrorCategory.PROJECT_CLASSIFICATION_EXPERIMENT_IS_DISABLED, new RuntimeException("Project classification experiment is disabled at the time the network request is called"), null, null, 16, null);
    }

    /**
     * Looks up the resource key in the strings provider of each supported locale and skips a
     * locale that returns null. With four locales the map has zero to four entries, and an empty
     * title map drops the category.
     */
    private final Map<Language.Code, String> getTankerTranslations(String key) {
        Map<Language.Code, Locale> supportedLanguages = getSupportedLanguages();
        HashMap hashMap = new HashMap(supportedLanguages.size());
        for (Map.Entry<Language.Code, Locale> entry : supportedLanguages.entrySet()) {
            Language.Code code = entry.getKey();
            String string = this.stringsProviderFactory.get(entry.getValue()).getString(key);
            if (string != null) {
                hashMap.put(code, StringsKt.replace(string, " ", NON_BREAKING_SPACE, false));
            }
        }
        return hashMap;
    }

    private final Map<Language.Code, Locale> getSupportedLanguages() {
        // The cast only narrows the wildcard value type. Every call returns the same lazily built
        // map.
        return (Map) this.supportedLanguages.getValue();
    }

    // Rethrows the given throwable unchanged, checked exceptions included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does no check at runtime, which lets a checked exception leave
        // a method that does not declare it.
        throw (T) thrown;
    }

    /**
     * Turns the URL it receives into a GET request whose body is parsed by ResponseParser. this$0
     * is the outer instance, whose parse() does the work.
     */
    static final class ClassificationRequest<T, R> implements Function<String, SingleSource<? extends ProjectClassificationResponse>> {
        final ProjectClassificationApiRequestsImpl this$0;

        ClassificationRequest(ProjectClassificationApiRequestsImpl projectClassificationApiRequestsImpl) {
            this.this$0 = projectClassificationApiRequestsImpl;
        }

        @Override
        public final SingleSource<? extends ProjectClassificationResponse> apply(String url) {
            // Errors emitted by the Single from runRx() are handed to onErrorResumeNext with
            // FETCH_PROJECT_CLASSIFICATION_ERROR.wrapSingle().
            return APIRequestKt.build(new APIRequest.Builder(url).withMethod(APIRequest.Method.GET), new ResponseParser(this)).runRx().onErrorResumeNext(ApiRequestError.FETCH_PROJECT_CLASSIFICATION_ERROR.wrapSingle());
        }
    }

    /**
     * Adapts parse() to the Function1 that the request builder takes, reaching the outer instance
     * through ClassificationRequest's this$0.
     */
    static final class ResponseParser extends Lambda<ProjectClassificationResponse> implements Function1<String, ProjectClassificationResponse> {
        final ClassificationRequest this$0;

        ResponseParser(ClassificationRequest outer) {
            super(1);
            this.this$0 = outer;
        }

        @Override
        public final ProjectClassificationResponse invoke(String it) {
            return this.this$0.this$0.parse(it);
        }
    }
}
