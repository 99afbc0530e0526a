/*
 * Ties a SelectCountryView to a new SelectCountryModel through the shared SelectItemPresenter.
 */
package com.yandex.dalveto.androidapp.registration.select.country;

import com.yandex.dalveto.androidapp.registration.select.common.SelectItemPresenter;

class SelectCountryPresenter extends SelectItemPresenter<SelectorCountryItem> {

    SelectCountryPresenter(SelectCountryView view) {
        super(view, new SelectCountryModel());
    }
}
