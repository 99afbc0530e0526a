/*
 * Combined snapshot: user novelty flag plus each requested hint's stored values.
 */
package com.yandex.dalveto.androidapp.support.hints.common.data

data class HintsState(
    val isNewUser: Boolean?,
    val entities: Map<String, HintPreferencesEntity>,
)
