/*
 * Returns the worker's languages property directly, for use wherever a function from a worker to
 * language ids is expected.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.resources.Worker

internal object WorkerLanguagesSelector: Function1<Worker, List<LanguageId>> {
    override fun invoke(worker: Worker): List<LanguageId> {
        return worker.languages
    }
}
