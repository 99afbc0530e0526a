/*
 * Turns a chip click into the new checked-chip value: clicking the chip that is already checked
 * clears the checked value, and clicking any other chip makes its language the checked one.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage
import com.yandex.dalveto.androidapp.utils.Optional

internal object CheckedChipUpdates :
    (LanguagesSelectionAction.UiEvent.ChipClicked) -> Optional<LocalizedTaskLanguage> {
    override fun invoke(
        action: LanguagesSelectionAction.UiEvent.ChipClicked
    ): Optional<LocalizedTaskLanguage> =
        if (action.chip.isChecked) Optional.empty()
        else Optional.of(action.chip.language)
}
