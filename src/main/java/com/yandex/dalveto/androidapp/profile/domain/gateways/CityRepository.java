package com.yandex.dalveto.androidapp.profile.domain.gateways;

import com.yandex.dalveto.androidapp.profile.domain.entities.City;
import com.yandex.dalveto.androidapp.profile.domain.entities.Country;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;
import java.util.Locale;

/**
 * Local cache of city lists. Both reads and writes are scoped by the country code and locale pair.
 */
public interface CityRepository {

    /**
     * Provides source returning list of available cities
     * for specified country (by countryCode) and supported localized language.
     */
    Maybe<List<City>> getCities(Country.Code countryCode, Locale localeLanguage);

    /**
     * Cache cities to in country scope and localized language scope.
     */
    Completable saveCities(Country.Code countryCode, Locale localeLanguage, List<City> cities);
}
