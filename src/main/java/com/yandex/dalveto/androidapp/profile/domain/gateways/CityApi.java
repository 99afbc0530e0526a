package com.yandex.dalveto.androidapp.profile.domain.gateways;

import com.yandex.dalveto.androidapp.profile.domain.entities.City;
import com.yandex.dalveto.androidapp.profile.domain.entities.Country;

import io.reactivex.Single;

import java.util.List;
import java.util.Locale;

public interface CityApi {

    /**
     * Provides single fetching list of available cities saved in backend's database.
     */
    Single<List<City>> fetchAll(Country.Code countryCode, Locale locale);

    /**
     * Fetches a single city by its id. The locale picks the language it is returned in.
     */
    Single<City> getById(int cityId, Locale localeLanguage);
}
