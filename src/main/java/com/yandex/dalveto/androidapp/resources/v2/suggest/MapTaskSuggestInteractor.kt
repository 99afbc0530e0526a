/*
 * Declares one lookup that, for a project id and a requester id, may emit a map task suggestion of
 * unspecified type.
 */
package com.yandex.dalveto.androidapp.resources.v2.suggest

import io.reactivex.Maybe

interface MapTaskSuggestInteractor {

    fun optionalMapTaskSuggest(projectId: Long, requesterId: String): Maybe<*>
}
