/*
 * Holds the data for a suggestion dialog. It wraps a map task suggestion together with a
 * project-match flag, an exception code and a random id made for each instance. Pin creation and
 * the language, title, description and position getters all pass straight through to suggest.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.entities

import android.content.Context
import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.resources.v2.model.suggest.MapTaskSuggestion
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.Pin
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import java.util.UUID

class ShowSuggestionDialogContext(
        val isProjectTheSame: Boolean,
        val exceptionCode: ExceptionCode,
        val suggest: MapTaskSuggestion
) {
    /**
     * The id is generated once per construction, so two contexts built from the same suggestion
     * still get different ids.
     */
    val contextId = UUID.randomUUID().toString()

    fun createPin(context: Context, moneyFormatter: MoneyFormatter): Pin<*> = suggest.createPin(context, moneyFormatter)

    /**
     * These custom getters read from suggest on every access. They reflect suggest's current
     * values rather than a copy taken at construction.
     */
    val lang: LanguageId
        get() = suggest.lang

    val projectTitle: String
        get() = suggest.projectTitle

    val taskPosition: Position
        get() = suggest.taskPosition

    val taskSuiteDescription: String
        get() = suggest.taskSuiteDescription

    val taskSuiteTitle: String
        get() = suggest.taskSuiteTitle

    val userPosition: Position
        get() = suggest.userPosition
}
