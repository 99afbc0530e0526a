/*
 * Reads a pool type from a JSON string field through PoolType.from.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.completion.training

import com.yandex.dalveto.androidapp.tasks.common.PoolType
import org.json.JSONObject

internal fun JSONObject.optPoolType(key: String) = PoolType.from(optString(key))
