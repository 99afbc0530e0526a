/*
 * Ties the city screen to a SelectCityModel for the given country. On first display it shows the
 * start-typing hint before the base preload runs, and for cities that preload delivers an empty
 * list.
 */
package com.yandex.dalveto.androidapp.registration.select.city;

import com.yandex.dalveto.androidapp.registration.select.common.SelectItemPresenter;
import com.yandex.dalveto.androidapp.profile.domain.entities.Country;

class SelectCityPresenter extends SelectItemPresenter<SelectorCityItem> {
    private final SelectCityView view;

    SelectCityPresenter(SelectCityView view, Country.Code country) {
        super(view, new SelectCityModel(country));
        this.view = view;
    }

    @Override
    public void onViewInitialized() {
        view.showStartEmptyView();
        super.onViewInitialized();
    }
}
