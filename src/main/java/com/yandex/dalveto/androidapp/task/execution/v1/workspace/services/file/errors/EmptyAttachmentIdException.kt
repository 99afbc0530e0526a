/*
 * Error for the file-service flow that carries the EMPTY_ATTACHMENT_ID_ERROR code from FlowStep,
 * with an optional underlying cause.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.errors

import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep as FileServiceErrorCodes

class EmptyAttachmentIdException(
    cause: Throwable? = null
) : FileServiceFlowException(FileServiceErrorCodes.EMPTY_ATTACHMENT_ID_ERROR, cause)
