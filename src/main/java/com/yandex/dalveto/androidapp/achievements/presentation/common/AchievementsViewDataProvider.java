/*
 * Turns the interactor's achievements-by-category map into two parallel UI lists and keeps the
 * last result for later reads. getAchievements maps each emission through toUiItems, which sorts
 * the categories and hands each category's achievements to mapAchievementsTo to fill both lists.
 * The finished AchievementsViewData is then pushed into a relay. getCachedAchievements reads that
 * relay, so it yields something only after a getAchievements stream has been subscribed to and has
 * emitted at least once.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.common;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.yandex.dalveto.androidapp.achievements.domain.entities.Achievement;
import com.yandex.dalveto.androidapp.achievements.domain.entities.Category;
import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor;
import com.yandex.dalveto.androidapp.achievements.domain.interactors.CachePolicy;
import com.yandex.dalveto.androidapp.achievements.presentation.details.AchievementExtendedItem;
import com.yandex.dalveto.androidapp.achievements.presentation.overview.list.items.AchievementItem;
import com.yandex.dalveto.androidapp.achievements.presentation.overview.list.items.AchievementOverviewData;
import com.yandex.dalveto.androidapp.achievements.presentation.overview.list.items.CategoryItem;
import com.yandex.dalveto.androidapp.achievements.presentation.overview.list.items.OverviewItem;
import com.yandex.dalveto.androidapp.core.utils.CoreUtils;
import com.yandex.dalveto.androidapp.localization.ValuesLocalizator;
import com.yandex.dalveto.androidapp.profile.domain.entities.Language;
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatter;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.sequences.SequencesKt;

public final class AchievementsViewDataProvider {
    private final AchievementsInteractor interactor;
    /**
     * Holds only the latest AchievementsViewData; a BehaviorRelay replays its current value to
     * each new subscriber and never completes or errors.
     */
    private BehaviorRelay<AchievementsViewData> cachedAchievements;
    private final DeeplinkFormatter deeplinkFormatter;
    private final ValuesLocalizator valuesLocalizator;

    public AchievementsViewDataProvider(AchievementsInteractor interactor, ValuesLocalizator valuesLocalizator, DeeplinkFormatter deeplinkFormatter) {
        this.interactor = interactor;
        this.valuesLocalizator = valuesLocalizator;
        this.deeplinkFormatter = deeplinkFormatter;
        BehaviorRelay<AchievementsViewData> relay = BehaviorRelay.create();
        this.cachedAchievements = relay;
    }

    /**
     * The returned Observable does nothing until subscribed. Each interactor emission is rebuilt
     * into view data and stored in the relay before it reaches the subscriber, so later
     * getCachedAchievements calls see the newest result.
     */
    public final Observable<AchievementsViewData> getAchievements(CachePolicy cachePolicy) {
        Observable<AchievementsViewData> achievements = this.interactor.getAchievementsByCategories(cachePolicy).map(new Function<Map<Category, ? extends List<Achievement>>, AchievementsViewData>() {
            @Override
            public final AchievementsViewData apply(Map<Category, ? extends List<Achievement>> it) {
                return AchievementsViewDataProvider.this.toUiItems(it);
            }
        }).doOnNext(new Consumer<AchievementsViewData>() {
            @Override
            public final void accept(AchievementsViewData data) {
                BehaviorRelay behaviorRelay;
                behaviorRelay = AchievementsViewDataProvider.this.cachedAchievements;
                behaviorRelay.accept(data);
            }
        });
        return achievements;
    }

    /**
     * Emits the value held in the relay at subscription time. If nothing has been stored yet, it
     * waits for the first value getAchievements pushes, because the relay never completes and so
     * never takes the error branch.
     */
    public final Single<AchievementsViewData> getCachedAchievements() {
        Single<AchievementsViewData> first = this.cachedAchievements.firstOrError();
        return first;
    }

    private final String formatDeeplinks(String str) {
        return this.deeplinkFormatter.format(str);
    }

    private final String localized(Map<Language.Code, String> map) {
        return this.valuesLocalizator.localazieLanguageMap(map);
    }

    private final String localizedIconId(Achievement achievement) {
        return this.valuesLocalizator.localazieLanguageMap(achievement.getIconId(), achievement.getDefaultIconId());
    }

    /**
     * Appends one AchievementItem to items and one AchievementExtendedItem to expandedItems per
     * achievement, in the same order, both wrapping the same AchievementOverviewData. Achievements
     * are ordered by the comparator CoreUtils.compareByDescending builds from the latest-award
     * date selector first and the creation date selector second.
     */
    private final void mapAchievementsTo(List<OverviewItem> items, List<AchievementExtendedItem> expandedItems, List<Achievement> achievements) {
        // Icon URLs are resolved once for the whole list; the lookup below yields null for any
        // localized icon id the map has no entry for.
        Map<String, String> iconUrls = this.interactor.resolveAchievementIconUrls(achievements);
        Iterator it = SequencesKt.sortedWith(CollectionsKt.asSequence(achievements), CoreUtils.compareByDescending(LatestAwardDateSelector.INSTANCE, CreatedDateSelector.INSTANCE)).iterator();
        while (it.hasNext()) {
            Achievement achievement = (Achievement) it.next();
            String iconId = localizedIconId(achievement);
            String description = formatDeeplinks(localized(achievement.getDescription()));
            AchievementOverviewData achievementOverviewData = new AchievementOverviewData(achievement.getId(), iconUrls.get(iconId), localized(achievement.getName()));
            items.add(new AchievementItem(achievementOverviewData));
            // The last argument is true only when the achievement has at least one award.
            expandedItems.add(new AchievementExtendedItem(achievementOverviewData, description, !achievement.getAwards().isEmpty()));
        }
    }

    /**
     * items interleaves category headers with their achievements: categories A with two
     * achievements and B with one give A, a1, a2, B, b1. extendedItems holds only a1, a2, b1, so
     * positions in the two lists do not line up.
     */
    private final AchievementsViewData toUiItems(Map<Category, ? extends List<Achievement>> achievementsByCategories) {
        ArrayList<OverviewItem> items = new ArrayList<>();
        ArrayList<AchievementExtendedItem> extendedItems = new ArrayList<>();
        // categories by order number, then the newest first
        Iterator it = SequencesKt.sortedWith(MapsKt.asSequence(achievementsByCategories), new Comparator<Map.Entry<? extends Category, ? extends List<? extends Achievement>>>() {
            @Override
            public final int compare(Map.Entry<? extends Category, ? extends List<? extends Achievement>> first, Map.Entry<? extends Category, ? extends List<? extends Achievement>> second) {
                int compareValues = ComparisonsKt.compareValues(first.getKey().getOrderNumber(), second.getKey().getOrderNumber());
                // compareValues puts a null key before any non-null one. For equal order numbers
                // the arguments are swapped so the later created date sorts first; order numbers
                // 2, 1, 1 put both 1s ahead of the 2, with the later-created of the two leading.
                return compareValues == 0 ? ComparisonsKt.compareValues(second.getKey().getCreatedDate(), first.getKey().getCreatedDate()) : compareValues;
            }
        }).iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Category key = (Category) entry.getKey();
            List value = (List) entry.getValue();
            // The header is added before mapAchievementsTo so each category's achievements follow
            // it directly.
            items.add(new CategoryItem(localized(key.getName())));
            mapAchievementsTo(items, extendedItems, value);
        }
        return new AchievementsViewData(items, extendedItems);
    }
}
