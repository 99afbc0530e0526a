/*
 * Records whether a case handles a hint and whether its text is shown; shown defaults to handled.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool.availability

class HintVisibility(
    val isSupported: Boolean,
    val isShowHint: Boolean = isSupported
)
