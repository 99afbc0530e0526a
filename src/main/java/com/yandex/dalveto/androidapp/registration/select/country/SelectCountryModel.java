/*
 * Supplies the country list for the picker and filters it by search text. The constructor injects
 * context, which loadItems then uses to fetch countries. loadFilteredItems runs the text match on
 * the computation scheduler.
 */
package com.yandex.dalveto.androidapp.registration.select.country;

import android.content.Context;

import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.registration.select.common.SelectItemModel;
import com.yandex.dalveto.androidapp.resources.retained.countries.Countries;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectCountryModel extends SelectItemModel<SelectorCountryItem> {

    /**
     * Package-private so SelectCountryModel_MembersInjector can assign it. loadItems needs it to
     * be set.
     */
    Context context;

    SelectCountryModel() {
        // Runs during construction, so context is in place before any load call.
        DalvetoApplication.getInjectManager().getMainComponent().inject(this);
    }

    @Override
    public Single<List<SelectorCountryItem>> loadItems() {
        // Produces a Single list whose elements are built from fetched Country objects by the
        // SelectorCountryItem constructor.
        return Countries.fetchRx(context).f().b((Function) (Function<Iterable, Observable>) Observable::a).f(SelectorCountryItem::new).l();
    }

    @Override
    protected Single<List<SelectorCountryItem>> loadFilteredItems(List<SelectorCountryItem> allItems, String filter) {
        // fromCallable delays the scan until subscription, and subscribeOn moves it off the
        // caller's thread.
        return Single.fromCallable(() -> filter(allItems, filter)).subscribeOn(Schedulers.computation());
    }

    private static List<SelectorCountryItem> filter(List<SelectorCountryItem> allItems, String str) {
        // Case-insensitive substring match in the default locale: the filter "ger" keeps "Germany"
        // and "Algeria". An empty filter keeps every item, since every string contains the empty
        // string. Input order is kept.
        String lowerCaseStr = str.toLowerCase(Locale.getDefault());

        List<SelectorCountryItem> matches = new ArrayList<>();
        for (SelectorCountryItem item : allItems) {
            if (item.getText().toLowerCase(Locale.getDefault()).contains(lowerCaseStr)) {
                matches.add(item);
            }
        }

        return matches;
    }
}
