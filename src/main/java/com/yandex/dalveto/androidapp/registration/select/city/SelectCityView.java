/*
 * Names the view type of the city screen; it adds nothing to SelectItemView.
 */
package com.yandex.dalveto.androidapp.registration.select.city;

import com.yandex.dalveto.androidapp.registration.select.common.SelectItemView;

interface SelectCityView extends SelectItemView<SelectorCityItem> {
}
