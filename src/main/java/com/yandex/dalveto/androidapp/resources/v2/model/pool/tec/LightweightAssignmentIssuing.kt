/*
 * Describes how a lightweight assignment is issued, through a type, optional title and description
 * templates and an optional map provider. fromJson never throws on a bad type: a missing object or
 * an unrecognized type string both become UNKNOWN. The parsed type is private, so callers obtain
 * the effective type through issuingType. That call lets CommonTaskDataResolver decide per
 * project.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool.tec

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDataResolver

import json.optStringOrNull as readNullableString

import org.json.JSONObject
import ve.MapSupplier

data class LightweightAssignmentIssuing @JvmOverloads constructor(
    private val type: IssuingType,
    val titleTemplate: String?,
    val descriptionTemplate: String?,
    val mapProvider: MapSupplier? = null
) {

    enum class IssuingType {
        AUTOMATIC,
        MAP_SELECTOR,
        UNKNOWN;

        companion object {
            @JvmStatic
            fun valueOfSafe(value: String): IssuingType {
                // valueOf matches exact, case-sensitive constant names, so "map_selector" falls
                // back to UNKNOWN.
                return try {
                    valueOf(value)
                } catch (e: IllegalArgumentException) {
                    UNKNOWN
                }
            }

            @JvmStatic
            fun isMapTask(type: IssuingType): Boolean = type == MAP_SELECTOR
        }
    }

    companion object {
        fun fromJson(json: JSONObject?): LightweightAssignmentIssuing {
            return if (json == null) {
                LightweightAssignmentIssuing(
                    type = IssuingType.UNKNOWN,
                    titleTemplate = null,
                    descriptionTemplate = null
                )
            } else {
                // optString does not throw on a missing key, and its fallback matches no constant,
                // so the type becomes UNKNOWN.
                val type = json.optString("type")
                LightweightAssignmentIssuing(
                    type = IssuingType.valueOfSafe(type),
                    titleTemplate = json.readNullableString("titleTemplate"),
                    descriptionTemplate = json.readNullableString("descriptionTemplate"),
                    mapProvider = MapSupplier.fromStringOrNull(json.readNullableString("mapProvider"))
                )
            }
        }
    }

    fun issuingType(commonTaskDataResolver: CommonTaskDataResolver, projectId: Long): IssuingType {
        // The stored type is passed through the resolver together with the project id rather than
        // being returned directly.
        return commonTaskDataResolver.issuingType(type, projectId)
    }
}
