/*
 * Pairs a titleRes value with a ContactUsAction, supplying the two properties this item overrides
 * from SupportViewModel.
 */
package com.yandex.dalveto.androidapp.support.presentation.contactus.recycler

import com.yandex.dalveto.androidapp.support.presentation.contactus.ContactUsAction

data class ContactUsItemViewModel(
        override val titleRes: Int,
        override val action: ContactUsAction
) : SupportViewModel<ContactUsAction>
