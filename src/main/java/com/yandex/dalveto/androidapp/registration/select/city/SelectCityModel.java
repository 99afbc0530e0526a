/*
 * Supplies city search results for one country. A non-empty trimmed query is sent to the injected
 * city-region provider with a cap of FETCH_LIMIT results, and each CityRegion returned is turned
 * into its data object and wrapped as a SelectorCityItem. There is no full list to preload, so
 * loadItems yields an empty list.
 */
package com.yandex.dalveto.androidapp.registration.select.city;

import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.registration.select.common.SelectItemModel;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegion;
import com.yandex.dalveto.androidapp.resources.collections.cityregions.CityRegionsProvider;
import com.yandex.dalveto.androidapp.profile.domain.entities.Country;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SelectCityModel extends SelectItemModel<SelectorCityItem> {
    private final static int FETCH_LIMIT = 25;
    @Inject
    CityRegionsProvider cityRegionsProvider;

    final private Country.Code country;

    SelectCityModel(Country.Code country) {
        this.country = country;
        // Injection happens in the constructor, so cityRegionsProvider is set before any query can
        // reach loadByQuery.
        DalvetoApplication.getInjectManager().getMainComponent().inject(this);
    }

    @Override
    protected Single<List<SelectorCityItem>> loadFilteredItems(List<SelectorCityItem> replacement, String query) {
        // The base class trims the query, so input made only of spaces arrives here empty and
        // returns no items without a fetch. The replacement list is not used.
        if (query.isEmpty()) {
            return Single.just(Collections.emptyList());
        }

        return loadByQuery(query)
                .c(Observable::a)
                .f(CityRegion::toData)
                .f(SelectorCityItem::new)
                .l();
    }

    private Single<List<CityRegion>> loadByQuery(String query) {
        return cityRegionsProvider.fetch()
                .country(country)
                .namePart(query)
                .limit(FETCH_LIMIT)
                .runRx();
    }

    @Override
    protected Single<List<SelectorCityItem>> loadItems() {
        return Single.just(Collections.emptyList());
    }
}
