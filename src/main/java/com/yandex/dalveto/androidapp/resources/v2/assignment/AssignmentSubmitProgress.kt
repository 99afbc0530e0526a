/*
 * Holds a submit action, which may be absent, and attachment progress that defaults to none
 * submitted or scheduled.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

data class AssignmentSubmitProgress @JvmOverloads constructor(val submitInfo: AssignmentExecutionAction? = null,
                                    val attachmentsProgress: AttachmentSubmitProgress = AttachmentSubmitProgress(0, 0)
)
