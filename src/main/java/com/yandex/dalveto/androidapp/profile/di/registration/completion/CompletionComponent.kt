/*
 * Declares the completion screen's component, whose only job is filling a CompletionFragment's
 * fields.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.completion

import com.yandex.dalveto.androidapp.profile.presentation.registration.completion.CompletionFragment

interface CompletionComponent {

    fun inject(fragment: CompletionFragment)
}
