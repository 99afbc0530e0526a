/*
 * Builds a SingleTransformer that turns a resolved URL into a ResolveUrlSuccess action and turns
 * an upstream or mapping error into ResolveUrlFailure, so the result emits an action instead of an
 * error.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

import io.reactivex.SingleTransformer

private object SettingsPresenterResolveUrlSideEffectTransformer : () -> SingleTransformer<String, SettingsAction> {

    override fun invoke(): SingleTransformer<String, SettingsAction> = SingleTransformer { upstream ->
        upstream.map<SettingsAction> { url ->
            SettingsPresenterResolveUrlSuccess.invoke(url)
        }
            .onErrorReturn { e ->
                SettingsAction.SideEffect.ResolveUrlFailure(e)
            }
    }
}
