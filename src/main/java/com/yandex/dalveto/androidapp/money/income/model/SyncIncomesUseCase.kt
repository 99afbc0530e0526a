/*
 * Refreshes the stored incomes from the server. It fetches daily incomes for the preferred task
 * languages, flattens every day into CommonIncomeItem rows and hands the whole list to the
 * repository's replace. The chain runs under the SyncIncomes key, using the default policy and
 * SHARE mode of RxKeyOperators. Bonus and project entries share one row shape and are told apart
 * by incomeType. bonusAmount carries the value MoneyIncomeModelImpl later uses to choose how a row
 * is shown.
 */
package com.yandex.dalveto.androidapp.money.income.model

import com.yandex.dalveto.androidapp.core.rx.DalvetoRxKey
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.money.income.DailyIncome
import com.yandex.dalveto.androidapp.money.income.IncomeApiRequests
import com.yandex.dalveto.androidapp.money.income.data.BonusItem
import com.yandex.dalveto.androidapp.money.income.data.CommonIncomeItem
import com.yandex.dalveto.androidapp.money.income.data.DBIncomeType
import com.yandex.dalveto.androidapp.money.income.data.ProjectIncomeItem
import com.yandex.dalveto.androidapp.storage.repository.IncomeRepository
import rxkey.RxKeyMode
import rxkey.RxKeyOperators
import rxkey.RxKeyPolicy
import io.reactivex.Completable

class SyncIncomesUseCase(
    private val api: IncomeApiRequests,
    private val repository: IncomeRepository,
    private val localizationService: LocalizationService,
    private val languagesInteractor: LanguagesInteractor
) {
    fun execute(): Completable {
        // The language ids are read when execute is called, not when the returned Completable is
        // subscribed.
        return RxKeyOperators.withKey(
            api.fetch(languagesInteractor.preferredTaskLanguageIds)
                .map { convertToCommonItems(it) }
                .flatMapCompletable { repository.replace(it) },
            DalvetoRxKey.SyncIncomes,
            RxKeyPolicy.DEFAULT,
            RxKeyMode.SHARE
        )
    }

    /**
     * Days keep the order the API returned them in, and within a day the bonus rows come before
     * the project rows. An empty response gives an empty list, which is still passed to replace.
     */
    private fun convertToCommonItems(dailyIncomes: List<DailyIncome>): List<CommonIncomeItem> {
        return dailyIncomes
            .map { income ->
                val allItems = income.bonusItems
                    .map { convertToCommonIncomeItem(it) }
                    .plus(income.incomeItems.map { convertToCommonIncomeItem(it) })

                allItems
            }
            .fold(mutableListOf<CommonIncomeItem>()) { acc, next ->
                acc.addAll(next)
                acc
            }
            .toList()
    }

    /**
     * Both totalIncome and bonusAmount take the bonus income, so the row counts wholly as bonus.
     */
    private fun convertToCommonIncomeItem(bonusItem: BonusItem): CommonIncomeItem {
        return CommonIncomeItem(
            date = bonusItem.date,
            title = bonusItem.getLocalizedTitle(localizationService),
            message = bonusItem.getLocalizedMessage(localizationService),
            requesterName = bonusItem.getLocalizedRequesterName(localizationService),
            totalIncome = bonusItem.income,
            incomeType = DBIncomeType.BONUS,
            bonusAmount = bonusItem.income
        )
    }

    /**
     * The title is the raw project title rather than a localized one, and the message is left
     * empty. bonusIncome is stored in bonusAmount; when it is non-zero, the model splits the row's
     * total into task and bonus parts.
     */
    private fun convertToCommonIncomeItem(projectIncomeItem: ProjectIncomeItem): CommonIncomeItem {
        return CommonIncomeItem(
            date = projectIncomeItem.date,
            title = projectIncomeItem.projectTitle,
            message = "",
            requesterName = projectIncomeItem.getLocalizedRequesterName(localizationService),
            totalIncome = projectIncomeItem.totalIncome,
            incomeType = DBIncomeType.TASKS,
            bonusAmount = projectIncomeItem.bonusIncome
        )
    }
}
