package com.yandex.dalveto.androidapp.support.presentation.contactus.recycler

import com.yandex.dalveto.androidapp.support.presentation.contactus.ContactUsAction

/**
 * Row model pairing a title resource id with the action it triggers.
 */
data class ContactUsItemViewModel(
        val titleRes: Int,
        val action: ContactUsAction
)
