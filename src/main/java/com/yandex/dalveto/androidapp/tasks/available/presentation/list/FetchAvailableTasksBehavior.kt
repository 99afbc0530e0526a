/*
 * Lets a presenter skip resume-time refetches and observe fetch results through a composer.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list

import io.reactivex.ObservableTransformer

interface FetchAvailableTasksBehavior {
    fun onSnippetSelected()
    fun onFetchOnViewResumed(): Boolean
    fun <T> fetchResultComposer(): ObservableTransformer<T, T>
}
