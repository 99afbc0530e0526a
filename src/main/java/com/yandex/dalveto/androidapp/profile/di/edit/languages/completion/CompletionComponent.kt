/*
 * Declares the injection entry point that fills a CompletionFragment's dependencies.
 */
package com.yandex.dalveto.androidapp.profile.di.edit.languages.completion

import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.completion.CompletionFragment

interface CompletionComponent {
    fun inject(completionFragment: CompletionFragment)
}
