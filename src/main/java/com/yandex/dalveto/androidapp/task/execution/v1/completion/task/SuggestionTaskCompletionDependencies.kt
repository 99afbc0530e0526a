/*
 * Contract a host must fulfil for the suggestion completion component: the dependencies of the
 * three child screens plus the app-wide dependencies, with no separate navigation listener.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites.FavoritesControlsDependencies
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncomeDependencies
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.RegularTaskSuggestionDependencies
import dependencies.AppDependencies

/**
 * Has no members of its own; everything comes from the inherited interfaces.
 */
interface SuggestionTaskCompletionDependencies :
    SessionIncomeDependencies,
    FavoritesControlsDependencies,
    RegularTaskSuggestionDependencies,
    AppDependencies
