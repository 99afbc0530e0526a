/*
 * Converts one stored requester name row into a language-to-name pair, or null when its language
 * code is unknown, so a not-null mapping step can drop that row.
 */
package com.yandex.dalveto.androidapp.tasks.available.data;

import com.yandex.dalveto.androidapp.profile.domain.entities.Language;
import com.yandex.dalveto.androidapp.tasks.available.data.entities.RequesterNameEntity;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A single stateless instance is shared through INSTANCE, so no new function object is allocated
 * for each mapping.
 */
final class RequesterRepositoryImpl$getRequestersUpdates$1$requesterNameEntities$2$1 extends Lambda<Pair<? extends Language.Code, ? extends String>> implements Function1<RequesterNameEntity, Pair<? extends Language.Code, ? extends String>> {
    public static final RequesterRepositoryImpl$getRequestersUpdates$1$requesterNameEntities$2$1 INSTANCE = new RequesterRepositoryImpl$getRequestersUpdates$1$requesterNameEntities$2$1();

    RequesterRepositoryImpl$getRequestersUpdates$1$requesterNameEntities$2$1() {
        super(1);
    }

    /**
     * For example, a row with a recognised code and name "Acme" yields (code, "Acme"), while a row
     * whose code string valueOrNull cannot match yields null.
     */
    public final Pair<Language.Code, String> invoke(RequesterNameEntity entity) {
        Language.Code code = Language.Code.Companion.valueOrNull(entity.getLanguageCode());
        if (code != null) {
            return TuplesKt.to(code, entity.getLocalizedName());
        }
        return null;
    }
}
