/*
 * Error for the file-service flow that carries the FILE_NOT_EXIST_ERROR code from FlowStep, with
 * an optional cause.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.errors

import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep as FileServiceErrorCodes

class FileNotExistException(
    cause: Throwable? = null
) : FileServiceFlowException(FileServiceErrorCodes.FILE_NOT_EXIST_ERROR, cause)
