/*
 * City lookups: search returns cities matching a substring, optionally limited to one country.
 * fetch loads a single city by id. Both are localized and each arrives as one RxJava Single.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.dalveto.androidapp.profile.domain.entities.City;
import com.yandex.dalveto.androidapp.profile.domain.entities.Country;

import io.reactivex.Single;

import java.util.List;
import java.util.Locale;

public interface CityInteractor {
    @NonNull
    Single<List<City>> search(@NonNull String subStr,
                              @Nullable Country.Code countryCode,
                              @NonNull Locale localeLanguage);

    @NonNull
    Single<City> fetch(int cityId, @NonNull Locale localeLanguage);
}
