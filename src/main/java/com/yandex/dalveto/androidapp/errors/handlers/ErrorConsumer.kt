package com.yandex.dalveto.androidapp.errors.handlers

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException
import io.reactivex.functions.Consumer

/**
 * A handler of one error code: ErrorHandlers hands it the app exception that carries the code.
 */
typealias ErrorConsumer = Consumer<DalvetoAppException>
