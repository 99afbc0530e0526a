/*
 * Submitting is possible now, possible only when forced, or impossible.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

enum class SubmitPossibility {
    POSSIBLE,
    ONLY_FORCED,
    IMPOSSIBLE
}
