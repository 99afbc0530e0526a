/*
 * Turns remote announcement presentations into card list items. toDiffItem picks a converter by
 * the presentation's subtype. Each converter copies ids, flags and the icon type unchanged and
 * sends every user-facing string, including action URLs, through LocalizationService. The
 * announcement type is not read from the presentation: the caller passes it in and it is set on
 * the item.
 */
package com.yandex.dalveto.androidapp.announcements.remote.card.presentation.list

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementButton
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementPresentation
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService

/**
 * The result is typed as the AdapterItem interface rather than as the concrete view model.
 */
fun RemoteAnnouncementPresentation.toDiffItem(
    localizationService: LocalizationService,
    type: RemoteAnnouncementType
): AdapterItem {
    return when (this) {
        is RemoteAnnouncementPresentation.Slim -> this.toCardAnnouncementViewModel(localizationService, type)
        is RemoteAnnouncementPresentation.Thick -> this.toCardAnnouncementViewModel(localizationService, type)
    }
}

/**
 * Title and message are always localized, while a null button or actionUrl stays null instead of
 * being localized.
 */
private fun RemoteAnnouncementPresentation.Thick.toCardAnnouncementViewModel(
    localizationService: LocalizationService,
    type: RemoteAnnouncementType
) = CardAnnouncementViewModel.Thick(
    announcementId = announcementId,
    title = localizationService.localize(title),
    message = localizationService.localize(message),
    button = button?.toAnnouncementButtonViewModel(localizationService),
    shouldHideAnnouncementAfterTap = shouldHideAnnouncementAfterTap,
    type = type,
    iconType = iconType,
    actionUrl = actionUrl?.let { localizationService.localize(it) },
)

/**
 * closable becomes showCloseIcon, and a null title stays null, so the Slim item gets no title.
 */
private fun RemoteAnnouncementPresentation.Slim.toCardAnnouncementViewModel(
    localizationService: LocalizationService,
    type: RemoteAnnouncementType
) = CardAnnouncementViewModel.Slim(
    announcementId = announcementId,
    title = title?.let { localizationService.localize(it) },
    message = localizationService.localize(message),
    type = type,
    iconType = iconType,
    actionUrl = actionUrl?.let { localizationService.localize(it) },
    shouldHideAnnouncementAfterTap = shouldHideAnnouncementAfterTap,
    showCloseIcon = closable,
)

/**
 * Only the text goes through localization, and the style is copied unchanged.
 */
private fun RemoteAnnouncementButton.toAnnouncementButtonViewModel(localizationService: LocalizationService) =
    CardAnnouncementViewModel.AnnouncementButtonViewModel(
        text = localizationService.localize(text),
        style = style
    )
