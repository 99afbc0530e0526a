/*
 * Supplies the income screen with data. syncIncomes chains the API fetch, toCommonItems and
 * incomeRepository.replace; loadFromDatabase chains toAdapterItems onto the repository load. Both
 * fields are set by component.inject in the constructor, so they are ready only once construction
 * finishes. The stored data is a flat list of CommonIncomeItem, and the day headers are rebuilt on
 * every load.
 */
package com.yandex.dalveto.androidapp.money.income;

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.storage.repository.IncomeRepository;

import io.reactivex.Single;
import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class MoneyIncomeModelImpl implements MoneyIncomeModel {

    /**
     * Left non-final and package-visible so the injector can set them.
     */
    IncomeRepository incomeRepository;
    IncomeApiRequests incomeApiRequests;

    public MoneyIncomeModelImpl(WorkerComponent component) {
        component.inject(this);
    }

    @Override
    public Single<List<IncomeItem>> loadFromDatabase() {
        return incomeRepository.load()
                .e(this::toAdapterItems);
    }

    @Override
    public Completable syncIncomes() {
        return incomeApiRequests.fetch()
                .e(this::toCommonItems)
                .d(incomeRepository::replace);
    }

    /**
     * Flattens the daily groups into one list, with each day's bonuses before its project incomes;
     * the grouping by day is dropped, but each item keeps its own date.
     */
    private List<CommonIncomeItem> toCommonItems(List<DailyIncome> dailyIncomes) {
        final List<CommonIncomeItem> items = new ArrayList<>();
        for (DailyIncome dailyIncome: dailyIncomes) {
            for (BonusItem bonusItem: dailyIncome.getBonusItems()) {
                items.add(CommonIncomeItem.from(bonusItem));
            }
            for (ProjectIncomeItem projectItem: dailyIncome.getIncomeItems()) {
                items.add(CommonIncomeItem.from(projectItem));
            }
        }
        return items;
    }

    /**
     * Example: a1 (3.0) and a2 (2.0) on day A and b1 (5.0) on later day B first become a1, a2,
     * header A 5.0, b1, header B 5.0. After the reversal that is header B, b1, header A, then A's
     * items, so the newest day comes first with its header on top. Empty input gives an empty
     * list.
     */
    private List<IncomeItem> toAdapterItems(List<CommonIncomeItem> commonItems) {
        // STEP 1. Sort adapter items by their date

        final Map<Date, Set<CommonIncomeItem>> dateToItems = new TreeMap<>();

        // The TreeMap keeps dates in ascending order; items share a group only when their Date
        // values are exactly equal, down to the millisecond.
        for (CommonIncomeItem item: commonItems) {
            Date date = item.getDate();
            if (!dateToItems.containsKey(date)) {
                dateToItems.put(date, new HashSet<>());
            }
            dateToItems.get(date).add(item);
        }

        // STEP 2. Count a day income as sum of all incomes of a day

        final List<IncomeItem> items = new ArrayList<>();

        for (Date date: dateToItems.keySet()) {
            double dayIncome = 0.0;
            // Items within one day come out in the HashSet's iteration order, so their order
            // inside a day is not fixed.
            for (CommonIncomeItem item: dateToItems.get(date)) {
                dayIncome += item.getIncome();
                items.add(item);
            }
            // The header is added after its day's items so that the reversal below puts it above
            // them.
            items.add(new HeaderItem(date, dayIncome));
        }

        // STEP 3. Reverse list (to have newest incomes at the top)

        Collections.reverse(items);
        return items;
    }

}
