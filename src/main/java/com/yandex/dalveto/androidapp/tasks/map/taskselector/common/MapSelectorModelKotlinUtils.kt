/*
 * Builds view models for map pin task-suite items from any business object type, using an RxJava
 * pipeline. The caller supplies extractors for the pool, suite and project ids, plus a final
 * mapper. Each item is matched to pin data by pool id, converted asynchronously into a view model,
 * and collected back into one list.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.common

import android.util.LongSparseArray
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverter
import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuiteItemData
import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuiteItemDataViewModel
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.TaskFetcherData
import io.reactivex.Single
import io.reactivex.Observable

/**
 * Returns a Single that emits the mapped list, or an empty list when the input is empty. Items
 * whose pool has no mapping are dropped, so the output can be shorter than the input.
 * flatMapSingle merges the inner Singles, so if the converter completes asynchronously the output
 * order may differ from the input order.
 */
inline fun <T, U> convertToUiData(
    list: List<T>,
    mappings: LongSparseArray<PinTaskSuiteItemData>,
    taskFetcherData: TaskFetcherData,
    groupCommonDataViewModelConverter: GroupCommonDataViewModelConverter,
    crossinline poolIdExtractor: (T) -> Long,
    crossinline taskSuiteIdExtractor: (T) -> String,
    crossinline projectIdExtractor: (T) -> Long,
    crossinline mapper: (ui: PinTaskSuiteItemDataViewModel, businessObject: T) -> U
) = Single.fromCallable {
    // pairs each item with its pin data, skipping items whose pool has no mapping
    list.mapNotNull { item -> mappings[poolIdExtractor(item)]?.let { item to it } }
}
    .flatMapObservable { Observable.fromIterable(it) }
    .flatMapSingle { (item, data) ->
        groupCommonDataViewModelConverter.fromTaskSuitePool(
            data.taskSuitePool,
            taskFetcherData.getActiveAssignment(taskSuiteIdExtractor(item))
        )
            .map { groupCommonData ->
                val vm = PinTaskSuiteItemDataViewModel(
                    groupCommonData,
                    data.dynamicPricingData,
                    taskFetcherData.getProjectQuotaLeft(projectIdExtractor(item))
                )
                // The mapper receives both the built view model and the original item, so callers
                // choose the output type U.
                mapper(vm, item)
            }
    }
    .toList()
