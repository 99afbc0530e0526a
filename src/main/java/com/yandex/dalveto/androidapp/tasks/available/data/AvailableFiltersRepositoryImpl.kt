/*
 * Persists the available-task filters in a preferences store and streams them back as they change.
 * save serializes the two selection lists to JSON array strings, writes every flag and list in one
 * batch, and stamps updateTimestamp with the current time. getFiltersUpdates watches that key,
 * rereads the whole filter set on an I/O thread and drops values equal to the previous one. The
 * defaults returned by getDefaultFilters match the fallbacks getInternal uses when a key is
 * missing.
 */
package com.yandex.dalveto.androidapp.tasks.available.data

import com.yandex.dalveto.androidapp.core.persistence.RxAdapter

import androidx.core.content.edit

import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectClassTag
import com.yandex.dalveto.androidapp.tasks.available.data.preferences.AvailableFiltersPreferences
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableFilters
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.AvailableFiltersRepository
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider

import org.json.JSONArray

import io.reactivex.Single
import io.reactivex.Observable

import io.reactivex.schedulers.Schedulers

class AvailableFiltersRepositoryImpl(
        private val prefs: AvailableFiltersPreferences,
        private val dateTimeProvider: DateTimeProvider
) : AvailableFiltersRepository {

    override fun getDefaultFilters() = Single.just(
            AvailableFilters(
                    showAdult = true,
                    showIgnored = false,
                    showMapTasks = true,
                    showPostAccepted = true,
                    showTraining = true,
                    showUnavailable = true,
                    selectedRequesterIds = emptyList(),
                    selectedProjectClasses = emptyList()
            )
    )

    override fun getFiltersUpdates(): Observable<AvailableFilters> {
        // Only updateTimestamp drives this stream, which is why save must always write it; a
        // change to other keys that leaves the timestamp alone produces no reread.
        return RxAdapter
                .createObservable(prefs.invalidationTracker, "updateTimestamp")
                .observeOn(Schedulers.io())
                .map { getInternal() }
                .distinctUntilChanged()
    }

    override fun save(filters: AvailableFilters) {
        // Requester ids are stored as they are. Project classes are stored by persistenceValue,
        // which getInternal maps back through ofPersistenceValueOrNull.
        val selectedRequestersJson = convertToJson(filters.selectedRequesterIds) { it }
        val selectedProjectClassesJson = convertToJson(filters.selectedProjectClasses) { it.persistenceValue }

        // The core-ktx edit block applies all puts as one asynchronous apply, not a blocking
        // commit.
        prefs.edit {
            putBoolean("showAdult", filters.showAdult)
            putBoolean("showIgnored", filters.showIgnored)
            putBoolean("showMapTasks", filters.showMapTasks)
            // The key is showPostAccept, not the property name. getInternal reads the same key, so
            // the two must change together.
            putBoolean("showPostAccept", filters.showPostAccepted)
            putBoolean("showTraining", filters.showTraining)
            putBoolean("showUnavailable", filters.showUnavailable)
            // Putting strings
            putString("selectedRequesterIds", selectedRequestersJson)
            putString("selectedProjectClasses", selectedProjectClassesJson)
            // Timestamp
            putLong("updateTimestamp", dateTimeProvider.now())
        }
    }

    private fun getInternal(): AvailableFilters {

        val rawSelectedRequesterIds = prefs.getString("selectedRequesterIds", null)
        // Items for which optString gives its null fallback are dropped by the filterNotNull in
        // convertToList.
        val selectedRequesterIds = convertToList(rawSelectedRequesterIds) { jsonArray, i -> jsonArray.optString(i, null) }

        val rawSelectedProjectClasses = prefs.getString("selectedProjectClasses", null)
        // Stored values for which ofPersistenceValueOrNull returns null are dropped rather than
        // failing the whole read.
        val selectedProjectClasses = convertToList(rawSelectedProjectClasses) { jsonArray, i ->
            ProjectClassTag.TagClass.ofPersistenceValueOrNull(jsonArray.optString(i, ""))
        }

        return AvailableFilters(
                showAdult = prefs.getBoolean("showAdult", true),
                showIgnored = prefs.getBoolean("showIgnored", false),
                showMapTasks = prefs.getBoolean("showMapTasks", true),
                showPostAccepted = prefs.getBoolean("showPostAccept", true),
                showTraining = prefs.getBoolean("showTraining", true),
                showUnavailable = prefs.getBoolean("showUnavailable", true),
                selectedRequesterIds = selectedRequesterIds,
                selectedProjectClasses = selectedProjectClasses
        )
    }

    /**
     * Converting [Iterable] items to the instance of [JSONArray] wrapped in [String]
     */
    private fun <T> convertToJson(list: List<T>, mapper: (T) -> Any): String {
        // Example: ids ["1","2"] become the string ["1","2"], and an empty list becomes [].
        return JSONArray(list.map { item -> mapper(item) })
                .toString()
    }

    /**
     * Gets the instance of [List] from [JSONArray] wrapped in [String]
     */
    private fun <T> convertToList(jsonArray: String?, itemParser: (JSONArray, Int) -> T?): List<T> {
        // A missing key yields an empty list. Malformed text makes the JSONArray constructor throw
        // JSONException, which escapes getInternal and reaches the update stream as an error.
        if (jsonArray == null) {
            return emptyList()
        }
        val array = JSONArray(jsonArray)
        // Example: for a stored array of three classes where the parser returns null for the
        // middle one, List builds [c1, null, c3] and filterNotNull returns [c1, c3], keeping the
        // stored order.
        return List(array.length()) { i ->
            itemParser(array, i)
        }.filterNotNull()
    }

}
