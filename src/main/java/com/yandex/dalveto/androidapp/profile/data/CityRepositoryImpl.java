/*
 * In-memory cache of city lists keyed by country code and locale, exposed through Rx types.
 * getCities and saveCities only build small Function0 objects and hand them to the ioFromCallable
 * helpers. The shared map is read or written only inside those functions' invoke. A read sees a
 * list only for the exact pair that was saved.
 */
package com.yandex.dalveto.androidapp.profile.data;

import com.yandex.dalveto.androidapp.core.rx.Completables;
import com.yandex.dalveto.androidapp.core.rx.RxUtils;
import com.yandex.dalveto.androidapp.profile.domain.entities.City;
import com.yandex.dalveto.androidapp.profile.domain.entities.Country;
import com.yandex.dalveto.androidapp.profile.domain.gateways.CityRepository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.rxkotlin.Maybes;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CityRepositoryImpl implements CityRepository {

    /**
     * ConcurrentHashMap lets threads read and write without outside locking, but it rejects null
     * values, so saving a null list throws NullPointerException. Pairs compare by both parts, so
     * Locale("ru") and Locale("ru", "RU") are separate entries.
     */
    private final Map<Pair<Country.Code, Locale>, List<City>> storage = new ConcurrentHashMap<>();

    // Reads the cities cached for a country and locale
    static final class CitiesCallable extends Lambda<List<City>> implements Function0<List<City>> {
        final CityRepositoryImpl receiver;
        final Country.Code countryCode;
        final Locale locale;

        @Override
        public final List<City> invoke() {
            // Returns null when no list was saved for this pair; a fresh Pair is built each call
            // and matched by equality, not identity.
            return this.receiver.storage.get(TuplesKt.to(this.countryCode, this.locale));
        }

        CitiesCallable(CityRepositoryImpl cityRepositoryImpl, Country.Code countryCode, Locale locale) {
            super(0);
            this.receiver = cityRepositoryImpl;
            this.countryCode = countryCode;
            this.locale = locale;
        }
    }

    // Caches the cities for a country and locale
    static final class SaveCitiesCallable extends Lambda implements Function0 {
        final CityRepositoryImpl receiver;
        final List cities;
        final Country.Code countryCode;
        final Locale locale;

        @Override
        public Object invoke() {
            // Unit is returned only to satisfy the Function0 contract; the store is the real
            // effect.
            this.store();
            return Unit.INSTANCE;
        }

        public final void store() {
            // A later save for the same country and locale replaces the earlier list, and the list
            // reference is stored as given.
            this.receiver.storage.put(TuplesKt.to(this.countryCode, this.locale), this.cities);
        }

        SaveCitiesCallable(CityRepositoryImpl cityRepositoryImpl, List cities, Country.Code countryCode, Locale locale) {
            super(0);
            this.receiver = cityRepositoryImpl;
            this.cities = cities;
            this.countryCode = countryCode;
            this.locale = locale;
        }
    }

    @Override
    public Maybe<List<City>> getCities(Country.Code countryCode, Locale locale) {
        return RxUtils.ioFromCallable(Maybes.INSTANCE, new CitiesCallable(this, countryCode, locale));
    }

    @Override
    public Completable saveCities(Country.Code countryCode,
                                  Locale locale,
                                  List<City> cities) {
        // The callable takes cities before the country code, the reverse of this method's
        // parameter order.
        return Completables.INSTANCE.ioFromCallable(
                            new SaveCitiesCallable(this, cities, countryCode, locale)
        );
    }
}
