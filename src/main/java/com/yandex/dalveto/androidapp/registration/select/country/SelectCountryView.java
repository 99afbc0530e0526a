/*
 * Country-typed view contract that adds nothing to SelectItemView.
 */
package com.yandex.dalveto.androidapp.registration.select.country;

import com.yandex.dalveto.androidapp.registration.select.common.SelectItemView;

public interface SelectCountryView extends SelectItemView<SelectorCountryItem> {
}
