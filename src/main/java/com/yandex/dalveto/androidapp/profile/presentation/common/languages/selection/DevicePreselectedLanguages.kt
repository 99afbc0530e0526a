/*
 * Turns the device language, when known, into the preselected list: a one-element list holding its
 * task language, or an empty list when it is absent.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage
import com.yandex.dalveto.androidapp.localization.domain.entities.TaskLanguage
import com.yandex.dalveto.androidapp.utils.Optional

internal object DevicePreselectedLanguages : (
    Optional<LocalizedTaskLanguage>
) -> List<TaskLanguage> {

    override fun invoke(
        deviceLanguage: Optional<LocalizedTaskLanguage>
    ) = deviceLanguage.map(LocalizedToTaskLanguages).orElse(emptyList())
}
