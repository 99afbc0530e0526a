/*
 * Turns the interactor's cached achievement data into sorted, localized view models and shares
 * them as replayed streams. The achievements stream combines the category map with locale updates,
 * so a locale change re-runs localization on the last data. The awards stream flattens each
 * achievement's awards, sorts them and maps them with resolved icon URLs. Each stream is built
 * once at construction and stays subscribed upstream only while someone listens. loadAchievements
 * requests data with NO_CACHE and completes after the first result, discarding it.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.common

import com.yandex.dalveto.androidapp.achievements.domain.entities.Achievement
import com.yandex.dalveto.androidapp.achievements.domain.entities.Award
import com.yandex.dalveto.androidapp.achievements.domain.entities.Category
import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor
import com.yandex.dalveto.androidapp.achievements.domain.interactors.CachePolicy
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.Date
import java.util.Locale

class AchievementsStore(
    private val interactor: AchievementsInteractor,
    private val localizationService: LocalizationService,
    private val localeProvider: LocaleProvider,
    private val deeplinkFormatter: DeeplinkFormatter
) {

    /**
     * Built when the store is created and shared by every caller of achievementsUpdates; replay(1)
     * hands the latest list to late subscribers.
     */
    private val achievementsObservable = createSharedAchievementsObservable()

    private val awardsObservable = createSharedAwardsObservable()

    /**
     * hide() returns a plain Observable, so callers cannot reach the shared replay chain through
     * its type.
     */
    fun achievementsUpdates(): Observable<List<Pair<CategoryViewModel, List<AchievementViewModel>>>> =
        achievementsObservable.hide()

    fun awardsUpdates(): Observable<List<AwardViewModel>> = awardsObservable.hide()

    /**
     * Only the first emission is taken and dropped, so this completes once one result arrives;
     * errors from the interactor pass through.
     */
    fun loadAchievements(): Completable = interactor.getAchievementsByCategories(CachePolicy.NO_CACHE)
        .take(1).ignoreElements()

    /**
     * combineLatest emits only after both sources have emitted once; the Locale value is ignored
     * but still triggers a fresh conversion. startWith gives subscribers an empty list at once,
     * and distinctUntilChanged drops a result equal to the previous one under List and Pair
     * equality.
     */
    private fun createSharedAchievementsObservable(): Observable<List<Pair<CategoryViewModel, List<AchievementViewModel>>>> =
        Observable.combineLatest(
            interactor.getAchievementsByCategories(CachePolicy.ONLY_IF_CACHED),
            localeProvider.localeUpdates(),
            BiFunction { data: Map<Category, List<Achievement>>, _: Locale ->
                data.convertToViewModel()
            }
        )
            .startWith(emptyList<Pair<CategoryViewModel, List<AchievementViewModel>>>())
            .distinctUntilChanged()
            .replay(1)
            .refCount()

    /**
     * Not combined with locale updates, and has no start value, so nothing is emitted until the
     * interactor emits, and award names are localized again only when it does.
     */
    private fun createSharedAwardsObservable(): Observable<List<AwardViewModel>> =
        interactor.getAchievements(CachePolicy.ONLY_IF_CACHED)
            .map { achievements ->
                val iconUrls = interactor.resolveAchievementIconUrls(achievements)
                // Pairs each award with its owning achievement; an achievement without awards adds
                // nothing.
                val awards = achievements.flatMap { achievement ->
                    achievement.awards.map { award -> award to achievement }
                }
                // Award.compare puts leaderboard awards first, then newer awards before older
                // ones.
                awards.sortedWith(Comparator { a, b -> a.first.compare(b.first) })
                    .map { (award, achievement) -> award.convertToViewModel(achievement, iconUrls) }
            }
            .replay(1)
            .refCount()

    /**
     * Categories go in ascending orderNumber; for orderNumber 1 and 2 the first one leads, and
     * ties put the newer createdDate first.
     */
    private fun Map<Category, List<Achievement>>.convertToViewModel(): List<Pair<CategoryViewModel, List<AchievementViewModel>>> =
        entries
            .sortedWith(Comparator { a, b -> a.key.compare(b.key) })
            .map { categoryAndAchievements ->
                val category = categoryAndAchievements.key.convertToViewModel()
                val achievements = categoryAndAchievements.value.convertToViewModel()

                category to achievements
            }

    private fun Category.convertToViewModel(): CategoryViewModel = CategoryViewModel(id = id, name = name.localize())

    private fun List<Achievement>.convertToViewModel(): List<AchievementViewModel> {
        // Icon URLs are resolved once for this whole list, not once per achievement.
        val iconUrls = interactor.resolveAchievementIconUrls(this)
        return this.sortedWith(Comparator { a, b -> a.compare(b) })
            .map { it.convertToViewModel(iconUrls) }
    }

    /**
     * The icon key is the localized iconId with defaultIconId as fallback; the icon is null when
     * the map has no URL for that key. isAchieved is true once any award exists.
     */
    private fun Achievement.convertToViewModel(iconUrls: Map<String, String>): AchievementViewModel =
        AchievementViewModel(
            id = id,
            name = name.localize(),
            description = description.localize().formatDeeplinks(),
            icon = iconUrls[iconId.localize(defaultIconId)],
            isAchieved = awards.isNotEmpty()
        )

    private fun Award.convertToViewModel(
        achievement: Achievement,
        iconUrls: Map<String, String>
    ): AwardViewModel =
        AwardViewModel(
            awardId = id,
            achievementId = achievement.id,
            awardName = achievement.awardingName.localize(),
            achievementName = achievement.name.localizeForTracking(),
            icon = iconUrls[achievement.iconId.localize(achievement.defaultIconId)],
            isRead = isRead
        )

    private fun Category.compare(category: Category): Int =
        compareValues(orderNumber, category.orderNumber).let { result ->
            if (result != 0) {
                result
            } else {
                // order descending by createdDate
                compareValues(category.createdDate, createdDate)
            }
        }

    /**
     * Arguments are swapped for a descending order: the achievement with the newest award comes
     * first. An achievement with no awards has a null latest date, which compareValues ranks
     * lowest, so it sorts after every awarded one.
     */
    private fun Achievement.compare(anotherAchievement: Achievement): Int =
        compareValues(anotherAchievement.getCreatedDateOfLatestAward(), getCreatedDateOfLatestAward()).let { result ->
            if (result != 0) {
                result
            } else {
                // order by createdDate descending then
                compareValues(anotherAchievement.createdDate, createdDate)
            }
        }

    /**
     * Swapped arguments put isLeaderboard true before false, because false ranks below true.
     */
    private fun Award.compare(anotherAward: Award): Int =
        compareValues(anotherAward.isLeaderboard, isLeaderboard).let { result ->
            if (result != 0) {
                result
            } else {
                // order by createdDate descending then
                compareValues(anotherAward.createdDate, createdDate)
            }
        }

    private fun LocalizedString.localize(defaultValue: String? = null): String {
        return localizationService.localize(this, defaultValue)
    }

    private fun LocalizedString.localizeForTracking(): String {
        return localizationService.localizeForTracking(this)
    }

    private fun String.formatDeeplinks(): String {
        return deeplinkFormatter.format(this)
    }

    /**
     * Null when the achievement has no awards.
     */
    private fun Achievement.getCreatedDateOfLatestAward(): Date? =
        awards
            .maxByOrNull { it.createdDate }
            ?.createdDate
}
