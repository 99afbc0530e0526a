/*
 * Wraps one Country as a list row, using its code as the id and its name as the text.
 */
package com.yandex.dalveto.androidapp.registration.select.country;

import com.a.c.b.b_2;
import com.yandex.dalveto.androidapp.registration.select.common.SelectorItem;
import com.yandex.dalveto.androidapp.profile.domain.entities.Country;

public class SelectorCountryItem implements b_2.e_2, SelectorItem {
    private final Country country;

    public SelectorCountryItem(Country country) {
        this.country = country;
    }

    public Country.Code getId() {
        return country.getCode();
    }

    @Override
    public String getText() {
        return country.getName();
    }

    @Override
    public <T> boolean isSameModelAs(T model) {
        // Items match by country code compared with ==, so two items with the same Country.Code
        // count as the same model even if their names differ.
        return model instanceof SelectorCountryItem &&
                this.country.getCode() == ((SelectorCountryItem) model).country.getCode();
    }

    @Override
    public <T> boolean isContentTheSameAs(T newContent) {
        // Content equality compares names only and handles null names. An item with the same code
        // but a renamed country counts as the same model with changed content. Anything that is
        // not a SelectorCountryItem gives false.
        if (newContent instanceof SelectorCountryItem) {
            SelectorCountryItem other = (SelectorCountryItem) newContent;
            String value = this.country.getName();
            String otherName = other.country.getName();
            return value != null ? value.equals(otherName) : otherName == null;
        }
        return false;
    }

    public Country getCountry() {
        return country;
    }
}
