/*
 * Returns the given Maybe unchanged, typed as a MaybeSource so it fits where RxJava operators
 * expect a source.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import io.reactivex.Maybe
import io.reactivex.MaybeSource

internal object DeleteClicksSource : (Maybe<LanguagesSelectionAction>) -> MaybeSource<LanguagesSelectionAction> {
    override fun invoke(
        maybe: Maybe<LanguagesSelectionAction>
    ): MaybeSource<LanguagesSelectionAction> = maybe
}
