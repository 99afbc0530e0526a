/*
 * Wraps one CityRegionData as a selectable row whose region id is its identity and whose name is
 * its displayed text. The two SortedAdapter.Item checks keep identity and content apart:
 * isSameModelAs compares region ids, while isContentTheSameAs compares names and treats null
 * safely.
 */
package com.yandex.dalveto.androidapp.registration.select.city;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.a.c.b.SortedAdapter;
import com.yandex.dalveto.androidapp.registration.select.common.SelectorItem;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionData;

public class SelectorCityItem implements SortedAdapter.Item, SelectorItem {
    @NonNull final private CityRegionData city;

    public SelectorCityItem(@NonNull CityRegionData city) {
        this.city = city;
    }

    @NonNull
    public CityRegionData getCity() {
        return city;
    }

    public int getId() {
        return this.city.getRegionId();
    }

    public String getText() {
        return this.city.getValue();
    }

    @Override
    public <T> boolean isContentTheSameAs(T t) {
        if (t instanceof SelectorCityItem) {
            final SelectorCityItem objSimpleNode1 = (SelectorCityItem) t;
            @Nullable final String name1 = this.city.getValue();
            @Nullable final String name2 = objSimpleNode1.city.getValue();
            // Two null names count as equal; a null name and a non-null name do not.
            return name1 != null ? name1.equals(name2) : name2 == null;
        }
        return false;
    }

    @Override
    public <T> boolean isSameModelAs(T t) {
        if (t instanceof SelectorCityItem) {
            final SelectorCityItem objSimpleNode1 = (SelectorCityItem) t;
            // Example: two items for region 5 with different names are the same model but do not
            // have the same content.
            return this.city.getRegionId() == objSimpleNode1.city.getRegionId();
        }
        return false;
    }
}
