/*
 * Builds the fixed map from the four supported language codes, EN, RU, TR and UZ, to locales made
 * from lowercase tags. The constructor wraps the shared INSTANCE in a Kotlin lazy, so invoke runs
 * at most once per owning instance, on the first getSupportedLanguages() call.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.data.network;

import com.yandex.dalveto.androidapp.profile.domain.entities.Language;

import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProjectClassificationApiRequestsImpl$supportedLanguages$2 extends Lambda<Map<Language.Code, ? extends Locale>> implements Function0<Map<Language.Code, ? extends Locale>> {
    public static final ProjectClassificationApiRequestsImpl$supportedLanguages$2 INSTANCE = new ProjectClassificationApiRequestsImpl$supportedLanguages$2();

    ProjectClassificationApiRequestsImpl$supportedLanguages$2() {
        super(0);
    }

    @Override
    public final Map<Language.Code, ? extends Locale> invoke() {
        return MapsKt.mapOf(TuplesKt.to(Language.Code.EN, new Locale("en")), TuplesKt.to(Language.Code.RU, new Locale("ru")), TuplesKt.to(Language.Code.TR, new Locale("tr")), TuplesKt.to(Language.Code.UZ, new Locale("uz")));
    }
}
