/*
 * Gives the submit possibility blocking or as a one-shot Single; the canSubmit variants reduce it
 * to a Boolean.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

import io.reactivex.Single

interface SubmitPossibilityChecker {

    fun checkSubmitPossibility(): SubmitPossibility

    fun submitPossibilityOnce(): Single<SubmitPossibility>

    fun canSubmit(): Boolean

    fun canSubmitOnce(): Single<Boolean>
}
