/*
 * List row that pairs a title string resource with the SupportDestination it opens, as the generic
 * contact-us row type.
 */
package com.yandex.dalveto.androidapp.support.presentation.support.list

import com.yandex.dalveto.androidapp.support.presentation.support.SupportDestination

data class SupportViewModel(
    override val titleRes: Int,
    override val action: SupportDestination
) : com.yandex.dalveto.androidapp.support.presentation.contactus.recycler.SupportViewModel<SupportDestination>
