/*
 * Replays a list of actions as an Observable that emits them in list order and then completes; an
 * empty list completes without emitting.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object QueryTextChangedEffects :
    (List<LanguagesSelectionAction>) -> ObservableSource<LanguagesSelectionAction> {
    override fun invoke(
        effects: List<LanguagesSelectionAction>
    ): ObservableSource<LanguagesSelectionAction> =
        Observable.fromIterable(effects)
}
