/*
 * Converts a PoolSelectionContext to and from JSON in two forms. The preferences form holds only a
 * tasks list's filters, sort and visible group uuids. The backend form adds a source string and an
 * optional selected group meta. The outer object chooses the fields for each context kind, while
 * the nested FiltersSerializer and SortSerializer write and read the array items. Both forms use
 * the same three field names, so toPreferencesJson output reads back through
 * fromPreferencesJson(JSONObject).
 */
package com.yandex.dalveto.androidapp.tasks.available.data

import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectClassTag
import com.yandex.dalveto.androidapp.resources.v2.model.pool.ActiveFilter
import com.yandex.dalveto.androidapp.resources.v2.model.pool.FilterByPrice
import com.yandex.dalveto.androidapp.resources.v2.model.pool.FilterByProjectClasses
import com.yandex.dalveto.androidapp.resources.v2.model.pool.FilterByRquesters
import com.yandex.dalveto.androidapp.resources.v2.model.pool.PoolSelectionContext
import com.yandex.dalveto.androidapp.resources.v2.model.pool.SelectedGroupMeta
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableSort
import com.yandex.dalveto.androidapp.tasks.common.FilterType
import com.yandex.dalveto.androidapp.utils.JSONUtils
import com.yandex.dalveto.androidapp.utils.toStringList
import extensions.exhaustive
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal object PoolSelectionContextJsonSerializer {
    private const val FIELD_ACTIVE_FILTERS = "activeFilters"
    private const val FIELD_ACTIVE_SORTS = "activeSorts"

    private const val FIELD_VISIBLE_GROUPS_UUIDS = "visibleGroupsUuids"

    private const val BACKEND_FIELD_SOURCE = "source"

    private const val BACKEND_FIELD_SELECTED_GROUP_META = "selectedGroupMeta"

    @JvmStatic
    fun fromPreferencesJson(json: String?, source: PoolSelectionContext.Source?): PoolSelectionContext? {
        return when (source) {
            null -> {
                try {
                    json?.let { fromPreferencesJson(JSONObject(it)) }
                } catch (e: Exception) {
                    null
                }
            }
            else -> PoolSelectionContext.Deeplink(source)
        }
    }

    /**
     * Each of the four vals is assigned exactly once in every branch below, so a new branch must
     * set all four before the builder uses them.
     */
    @JvmStatic
    fun toBackendJson(
        psc: PoolSelectionContext,
        selectedGroupMeta: SelectedGroupMeta?,
        adjustToBookmarked: Boolean
    ): JSONObject {
        val activeFilters: JSONArray
        val activeSorts: JSONArray
        val visibleGroupsUuids: JSONArray
        val backendSource: String

        when (psc) {
            is PoolSelectionContext.TasksList -> when (adjustToBookmarked) {
                // In bookmarked mode, filters and sort are sent as empty arrays, but the visible
                // group uuids are kept and the source becomes "bookmarked_list".
                true -> {
                    activeFilters = JSONArray()
                    activeSorts = JSONArray()
                    visibleGroupsUuids = JSONArray(psc.visibleGroupsUuids)
                    backendSource = "bookmarked_list"
                }
                false -> {
                    activeFilters = FiltersSerializer.toJsonArray(psc.activeFilters)
                    activeSorts = SortSerializer.toJsonArray(psc.activeSort)
                    visibleGroupsUuids = JSONArray(psc.visibleGroupsUuids)
                    backendSource = "list"
                }
            }
            is PoolSelectionContext.Deeplink -> when (psc.source) {
                PoolSelectionContext.Source.DEEPLINK,
                PoolSelectionContext.Source.PROFILE,
                PoolSelectionContext.Source.MESSAGES -> {
                    activeFilters = JSONArray()
                    activeSorts = JSONArray()
                    visibleGroupsUuids = JSONArray()
                    backendSource = psc.source.backendValue
                }
            }.exhaustive
        }.exhaustive
        // The selected group meta is converted to JSON only when one is given; otherwise null is
        // passed to put.
        return JSONUtils.ObjectBuilder()
            .put(FIELD_ACTIVE_FILTERS, activeFilters)
            .put(FIELD_ACTIVE_SORTS, activeSorts)
            .put(FIELD_VISIBLE_GROUPS_UUIDS, visibleGroupsUuids)
            .put(BACKEND_FIELD_SOURCE, backendSource)
            .put(
                BACKEND_FIELD_SELECTED_GROUP_META,
                selectedGroupMeta?.let { SelectedGroupMetaJsonSerializer.toJsonObject(it) }
            )
            .build()
    }

    /**
     * Only a TasksList has a preferences form. The source and selected group meta are not stored,
     * so reading this back always gives a TasksList.
     */
    @JvmStatic
    fun toPreferencesJson(psc: PoolSelectionContext.TasksList): JSONObject = JSONUtils.ObjectBuilder()
        .put(FIELD_ACTIVE_FILTERS, FiltersSerializer.toJsonArray(psc.activeFilters))
        .put(FIELD_ACTIVE_SORTS, SortSerializer.toJsonArray(psc.activeSort))
        .put(FIELD_VISIBLE_GROUPS_UUIDS, JSONArray(psc.visibleGroupsUuids))
        .build()

    /**
     * All three arrays are required. A missing one makes getJSONArray throw JSONException, which
     * the String overload turns into null.
     */
    @Throws(JSONException::class)
    fun fromPreferencesJson(json: JSONObject): PoolSelectionContext.TasksList {
        return PoolSelectionContext.TasksList(
            activeFilters = FiltersSerializer.fromJsonArray(json.getJSONArray(FIELD_ACTIVE_FILTERS)),
            activeSort = SortSerializer.fromJsonArray(json.getJSONArray(FIELD_ACTIVE_SORTS)),
            visibleGroupsUuids = json.getJSONArray(FIELD_VISIBLE_GROUPS_UUIDS).toStringList()
        )
    }

    /**
     * Each filter becomes an object with a name and a parameters object. Only price, requesters
     * and project-class filters carry parameters.
     */
    private object FiltersSerializer {
        private const val FIELD_FILTER_NAME = "name"
        private const val FIELD_FILTER_PARAMETERS = "parameters"

        private const val FIELD_FILTER_PARAMETER_MINIMUM_PRICE_VALUE = "value"
        private const val FIELD_FILTER_PARAMETER_REQUESTERS_IDS = "ids"
        private const val FIELD_FILTER_PARAMETER_PROJECT_CLASSES = "classes"

        fun toJsonArray(filters: Iterable<ActiveFilter>): JSONArray {
            return JSONArray(filters.map { FiltersSerializer.toJson(it) })
        }

        @Throws(JSONException::class)
        fun fromJsonArray(jsonArray: JSONArray): List<ActiveFilter> {
            // Filters are read back in stored order. One bad entry fails the whole array.
            return (0 until jsonArray.length()).map { index -> fromJson(jsonArray.getJSONObject(index)) }
        }

        @Throws(JSONException::class)
        private fun fromJson(json: JSONObject): ActiveFilter {
            val name = json.getString(FIELD_FILTER_NAME)
            // Filter types without parameters are rebuilt from their type alone.
            return when (val filterType = FilterType.bySerializedName(name)) {
                FilterType.MINIMUM_PRICE -> readPriceFilter(json)
                FilterType.REQUESTERS -> readRequestersFilter(json)
                FilterType.PROJECT_CLASSES -> readProjectClassesFilter(json)
                else -> ActiveFilter.byType(filterType)
            }
        }

        @Throws(JSONException::class)
        private fun readPriceFilter(filterJson: JSONObject): ActiveFilter {
            // Throws if either the parameters object or its value is missing.
            val value = filterJson.getJSONObject(FIELD_FILTER_PARAMETERS)
                .getDouble(FIELD_FILTER_PARAMETER_MINIMUM_PRICE_VALUE)
            return ActiveFilter.byMinimumPrice(value)
        }

        @Throws(JSONException::class)
        private fun readProjectClassesFilter(filterJson: JSONObject): ActiveFilter {
            val jsonArray = filterJson.getJSONObject(FIELD_FILTER_PARAMETERS)
                .getJSONArray(FIELD_FILTER_PARAMETER_PROJECT_CLASSES)

            val classes = ArrayList<ProjectClassTag.TagClass>(jsonArray.length())

            for (i in 0 until jsonArray.length()) {
                // Entries that no tag class recognizes are dropped instead of failing. The
                // restored filter can therefore hold fewer classes than were saved, or none at
                // all.
                val value = jsonArray.optString(i, "")
                val tagClass = ProjectClassTag.TagClass.ofSelectionContextValueOrNull(value)
                if (tagClass != null) {
                    classes.add(tagClass)
                }
            }

            return ActiveFilter.byProjectClasses(classes)
        }

        @Throws(JSONException::class)
        private fun readRequestersFilter(filterJson: JSONObject): ActiveFilter {
            val value = filterJson.getJSONObject(FIELD_FILTER_PARAMETERS)
                .getJSONArray(FIELD_FILTER_PARAMETER_REQUESTERS_IDS).toStringList()
            return ActiveFilter.byRequesters(value)
        }

        private fun toJson(filter: ActiveFilter): JSONObject {
            return JSONUtils.ObjectBuilder()
                .put(FIELD_FILTER_NAME, filter.type.serializedName)
                .put(FIELD_FILTER_PARAMETERS, serializeParameters(filter))
                .build()
        }

        /**
         * Null for filters without parameters, so their stored object has only a name.
         */
        private fun serializeParameters(filter: ActiveFilter): JSONObject? {
            return when (filter) {
                is FilterByPrice -> JSONObject(mapOf(FIELD_FILTER_PARAMETER_MINIMUM_PRICE_VALUE to filter.minimumPrice))
                is FilterByRquesters -> JSONObject(mapOf(FIELD_FILTER_PARAMETER_REQUESTERS_IDS to filter.requesterIds))
                is FilterByProjectClasses -> JSONObject(
                    mapOf(FIELD_FILTER_PARAMETER_PROJECT_CLASSES to filter.classes.map { it.selectionContextValue })
                )
                else -> null
            }
        }
    }

    /**
     * The single active sort is stored as a one-element array holding its field name and
     * direction.
     */
    private object SortSerializer {
        private const val FIELD_SORT_TYPE_NAME = "field"
        private const val FIELD_SORT_TYPE_DIRECTION = "direction"

        fun toJsonArray(activeSort: AvailableSort): JSONArray {
            return JSONUtils.singletonArray(toJson(activeSort))
        }

        @Throws(JSONException::class)
        fun fromJsonArray(jsonArray: JSONArray): AvailableSort {
            // Every element is parsed, but only the first is used. An empty array throws
            // NoSuchElementException rather than JSONException, and the String overload's catch
            // also turns that into null.
            return (0 until jsonArray.length()).map { index -> fromJson(jsonArray.getJSONObject(index)) }.first()
        }

        @Throws(JSONException::class)
        private fun fromJson(json: JSONObject): AvailableSort {
            // Only the field name is read back. The written direction is ignored here, so
            // bySerializedName alone decides the restored sort.
            return AvailableSort.bySerializedName(json.getString(FIELD_SORT_TYPE_NAME))
        }

        private fun toJson(sortType: AvailableSort): JSONObject {
            return JSONUtils.ObjectBuilder()
                .put(FIELD_SORT_TYPE_NAME, sortType.serializedName)
                .put(FIELD_SORT_TYPE_DIRECTION, sortType.direction.name)
                .build()
        }
    }
}
