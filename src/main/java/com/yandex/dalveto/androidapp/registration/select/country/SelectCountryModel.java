package com.yandex.dalveto.androidapp.registration.select.country;

import android.content.Context;

import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.registration.select.common.SelectItemModel;
import com.yandex.dalveto.androidapp.resources.retained.countries.Countries;

import io.b.aa;
import io.b.d.h;
import io.b.i.a_2;
import io.b.s;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectCountryModel extends SelectItemModel<SelectorCountryItem> {

    Context context;

    SelectCountryModel() {
        DalvetoApplication.getInjectManager().getMainComponent().inject(this);
    }

    @Override
    public aa<List<SelectorCountryItem>> loadItems() {
        return Countries.fetchRx(context).f().b((h) (h<Iterable, s>) s::a).f(SelectorCountryItem::new).l();
    }

    @Override
    protected aa<List<SelectorCountryItem>> loadFilteredItems(List<SelectorCountryItem> allItems, String filter) {
        return aa.c(() -> filter(allItems, filter)).b(a_2.a());
    }

    private static List<SelectorCountryItem> filter(List<SelectorCountryItem> allItems, String str) {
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
