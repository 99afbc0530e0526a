/*
 * Turns raw announcement presentation data into the presentation model that each screen expects.
 * Each converter object is tied to one screen type through getSupportedRemoteAnnouncementType and
 * carries a toDataModel function. The settings and money screens build Thick presentations, which
 * require a title, while the available tasks screen builds Slim ones. Callers first match the
 * screen type against the announcement's types and only then call toDataModel, which may throw.
 */
package com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.announcements.remote.common.data.dto.RemoteAnnouncementPresentationDto
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementPresentation
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode

/**
 * As for now magical announcements with specific types should be placed into static places.
 */
sealed class RemoteAnnouncementConverter<out T : RemoteAnnouncementPresentation>(val toDataModel: (RemoteAnnouncementPresentationDto) -> T) {
    /**
     * The when covers all three objects of the sealed class, so adding a converter forces a new
     * branch here. The returned type must be among an announcement's presentation types for it to
     * reach that screen.
     */
    fun getSupportedRemoteAnnouncementType() =
        when (this) {
            SettingsScreen -> RemoteAnnouncementType.SETTINGS_HEADER
            MoneyScreen -> RemoteAnnouncementType.MONEY_HEADER
            AvailableTasksScreen -> RemoteAnnouncementType.AVAILABLE_TASKS_HEADER
        }

    object SettingsScreen : RemoteAnnouncementConverter<RemoteAnnouncementPresentation.Thick>(
        toDataModel = ::toThickDataModel
    )

    object MoneyScreen : RemoteAnnouncementConverter<RemoteAnnouncementPresentation.Thick>(
        toDataModel = ::toThickDataModel
    )

    object AvailableTasksScreen : RemoteAnnouncementConverter<RemoteAnnouncementPresentation.Slim>(
        toDataModel = ::toSlimDataModel
    )
}

/**
 * Copies fields as they are, keeping a null title and the closable flag, and never throws.
 */
private fun toSlimDataModel(it: RemoteAnnouncementPresentationDto) =
    RemoteAnnouncementPresentation.Slim(
        announcementId = it.announcementId,
        title = it.title,
        message = it.message,
        types = it.types,
        iconType = it.iconType,
        shouldHideAnnouncementAfterTap = it.shouldHideAnnouncementAfterTap,
        actionUrl = it.actionUrl,
        closable = it.closable
    )

/**
 * Throws a JSON_ERROR category exception when title is null, quoting the announcement types in the
 * message. Unlike Slim, closable is not carried over.
 */
private fun toThickDataModel(it: RemoteAnnouncementPresentationDto) =
    RemoteAnnouncementPresentation.Thick(
        announcementId = it.announcementId,
        button = it.button,
        title = it.title ?: throw ErrorEvent(
            exceptionCode = SandboxErrorCode.REMOTE_ANNOUNCEMENT_PRESENTATION_HEADER_CONFIG_IS_INVALID,
            code = ErrorCategory.JSON_ERROR,
            cause = IllegalStateException(
                "Thick RemoteAnnouncementPresentation should contain title. " +
                        "Announcement types: ${it.types}"
            )
        ),
        message = it.message,
        types = it.types,
        iconType = it.iconType,
        shouldHideAnnouncementAfterTap = it.shouldHideAnnouncementAfterTap,
        actionUrl = it.actionUrl
    )
