/*
 * Exposes the SupportViewModel entries listed on the support screen.
 */
package com.yandex.dalveto.androidapp.support.presentation.support

import com.yandex.dalveto.androidapp.support.presentation.support.list.SupportViewModel

interface SupportConfig {
    val items: List<SupportViewModel>
}
