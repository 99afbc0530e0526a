/*
 * Reads stored incomes and turns them into a display list. The repository's CommonIncomeItem rows
 * are grouped by date, and each row becomes an Income entry chosen by its type and bonus amount.
 * Each day also gets a DayHeader carrying the sum of that day's totals. The result lists the
 * newest day first, with each header above its day's entries. The dependencies are field-injected
 * from the constructor, so every method relies on that injection having filled them; refreshing is
 * handed to SyncIncomesUseCase.
 */
package com.yandex.dalveto.androidapp.money.income.model

import android.content.Context
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.money.income.data.CommonIncomeItem
import com.yandex.dalveto.androidapp.money.income.data.DBIncomeType
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.storage.repository.IncomeRepository
import decimal.DecimalConverter
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.Single

class MoneyIncomeModelImpl(injector: WorkerComponent) : MoneyIncomeModel {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var incomeRepository: IncomeRepository

    @Inject
    lateinit var syncIncomesUseCase: SyncIncomesUseCase

    init {
        // Fills the lateinit fields. Reading context, incomeRepository or syncIncomesUseCase
        // before this runs would throw, so the injection has to happen during construction.
        injector.inject(this)
    }

    override fun loadFromDatabase(): Single<List<IncomeItem>> {
        return incomeRepository.load()
            .map { convertToSortedByDateAdapterItems(it) }
    }

    private fun convertToSortedByDateAdapterItems(
        incomeModels: List<CommonIncomeItem>
    ): List<IncomeItem> {
        // toSortedMap orders the days ascending by date. groupBy never produces an empty group, so
        // the first() call below cannot fail. A header's income is the fold of totalIncome over
        // its day, so rows of 5 and 3 on one day give a header of 8.
        val itemsWithDayHeaders = incomeModels
            .groupBy { it.date }
            .toSortedMap()
            .map { dateEntry ->
                dateEntry.value
                    .map { convertToIncomeItem(it) } to dateEntry.value.fold(DecimalConverter.ZERO) { acc, commonIncomeItem ->
                        acc.add(commonIncomeItem.totalIncome)
                    }
            }
            .fold(mutableListOf<IncomeItem>()) { acc, next ->
                acc += next.first
                // The header is placed after its items here so that the final reverse puts it
                // first. As a side effect, entries within a day also come out in the reverse of
                // repository order.
                acc += IncomeItem.DayHeader(date = next.first.first().date, income = next.second)
                acc
            }

        // Days are collected oldest first with the header after its items; reversing puts the newest day first, header on top
        return itemsWithDayHeaders.map { item ->
            item.withReplacedUnlocalizedContent(
                context.getString(R.string.image_bonus_text).capitalize(Locale.getDefault()),
                ""
            )
        }.reversed()
    }

    private fun convertToIncomeItem(incomeItem: CommonIncomeItem): IncomeItem.Income {
        return when (incomeItem.incomeType) {
            // Bonus rows show bonusAmount as their total; the sync step stores it equal to
            // totalIncome for these rows.
            DBIncomeType.BONUS -> IncomeItem.Income.BonusIncome(
                date = incomeItem.date,
                title = incomeItem.title,
                requesterName = incomeItem.requesterName,
                message = incomeItem.message,
                totalIncome = incomeItem.bonusAmount
            )
            DBIncomeType.TASKS -> {
                // The infix compareTo binds tighter than ==. Because compareTo ignores scale, a
                // bonus of 0.00 also counts as no bonus and yields a plain TaskIncome.
                if (incomeItem.bonusAmount compareTo BigDecimal.ZERO == 0) {
                    IncomeItem.Income.TaskIncome(
                        date = incomeItem.date,
                        title = incomeItem.title,
                        requesterName = incomeItem.requesterName,
                        totalIncome = incomeItem.totalIncome
                    )
                } else {
                    // For example, a total of 10.50 with a bonus of 2.00 gives a task share of
                    // 8.50.
                    val taskIncome =
                        incomeItem.totalIncome.subtract(incomeItem.bonusAmount)
                    IncomeItem.Income.TaskAndBonusIncome(
                        date = incomeItem.date,
                        title = incomeItem.title,
                        requesterName = incomeItem.requesterName,
                        taskIncome = taskIncome,
                        bonusIncome = incomeItem.bonusAmount,
                        totalIncome = incomeItem.totalIncome
                    )
                }
            }
        }
    }

    override fun syncIncomes(): Completable = syncIncomesUseCase.execute()
}
