/*
 * Turns errors from the Passport login library into DalvetoAppException values that carry a
 * YandexAuthError code and a TerminalErrorCode, and wraps that mapping as RxJava error-resume
 * functions. map tests the error against one type after another. An error that is already a
 * DalvetoAppException passes through unchanged. Passport I/O failures are sorted by
 * determineConnectError, and the specific Passport exceptions get their own codes. Any other
 * PassportException becomes PASSPORT_UNKNOWN, and every remaining Throwable goes to
 * ApplicationError.UNKNOWN_ERROR.
 */
package com.yandex.dalveto.androidapp.errors.exceptions.app

import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException
import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.passport.api.exception.PassportAutoLoginImpossibleException
import com.yandex.passport.api.exception.PassportAutoLoginRetryRequiredException
import com.yandex.passport.api.exception.PassportException
import com.yandex.passport.api.exception.PassportIOException
import com.yandex.dalveto.androidapp.errors.TerminalErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode
import com.yandex.dalveto.androidapp.errors.exceptions.LayerCode
import com.yandex.dalveto.androidapp.errors.exceptions.network.ConnectionErrors
import com.yandex.dalveto.androidapp.errors.exceptions.network.determineConnectError

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Each constant carries its own numeric traceCode, and all of them report the same YANDEX_AUTH
 * layer.
 */
enum class YandexAuthError(override val traceCode: Int) : ExceptionCode {
    PASSPORT_NOT_AUTHORIZED(100),
    PASSPORT_IO(101),
    PASSPORT_LOGOUT(102),
    PASSPORT_DROP_TOKEN(103),
    PASSPORT_UNKNOWN(104),
    PASSPORT_AUTOLOGIN_IMPOSSIBLE(105),
    PASSPORT_ACCOUNT_NOT_FOUND(106),
    PASSPORT_AUTOLOGIN_INTENT_REQUIRED(107);

    override val layerCode: LayerCode = LayerCode.YANDEX_AUTH

    companion object {

        @JvmStatic
        fun map(e: Throwable): DalvetoAppException = when {
            e is DalvetoAppException ->
                e
            // The connection classification picks the terminal code. An I/O error whose cause
            // chain holds an SSLException gives SECURITY_ERROR, and so NO_SECURITY_CONNECTION.
            // Timeouts, malformed URLs and cancellations all fall to NO_SERVER_CONNECTION. The
            // DalvetoConnectException, not e, is stored as the cause.
            e is PassportIOException ->
                determineConnectError(e).let { connectException ->
                    when (connectException.exceptionCode) {
                        ConnectionErrors.SECURITY_ERROR ->
                            DalvetoAppException(PASSPORT_IO, TerminalErrorCode.NO_SECURITY_CONNECTION, connectException, null)
                        ConnectionErrors.NO_CONNECTION ->
                            DalvetoAppException(PASSPORT_IO, TerminalErrorCode.NO_CONNECTION, connectException, null)
                        else ->
                            DalvetoAppException(PASSPORT_IO, TerminalErrorCode.NO_SERVER_CONNECTION, connectException, null)
                    }
                }
            e is PassportAccountNotAuthorizedException ->
                DalvetoAppException(PASSPORT_NOT_AUTHORIZED, TerminalErrorCode.PASSPORT_NOT_AUTHORIZED, e, null)
            e is PassportAutoLoginImpossibleException ->
                DalvetoAppException(PASSPORT_AUTOLOGIN_IMPOSSIBLE, TerminalErrorCode.PASSPORT_AUTOLOGIN_DISABLED, e, null)
            e is PassportAutoLoginRetryRequiredException ->
                DalvetoAppException(PASSPORT_AUTOLOGIN_INTENT_REQUIRED, TerminalErrorCode.PASSPORT_AUTOLOGIN_INTENT_REQUIRED, e, null)
            e is PassportAccountNotFoundException ->
                DalvetoAppException(PASSPORT_ACCOUNT_NOT_FOUND, TerminalErrorCode.PASSPORT_ACCOUNT_ACCOUNT_NOT_FOUND, e, null)
            e is PassportException ->
                DalvetoAppException(PASSPORT_UNKNOWN, TerminalErrorCode.PASSPORT_UNKNOWN, e, null)
            else ->
                ApplicationError.UNKNOWN_ERROR.wrap(e)
        }

        /**
         * These helpers suit onErrorResumeNext: they re-emit the mapped error on the same stream
         * type, so downstream only ever sees DalvetoAppException.
         */
        @JvmStatic
        fun mapCompletable() = Function<Throwable, CompletableSource> { Completable.error(map(it)) }

        /**
         * T only fixes the element type of the stream, so the same mapping fits onErrorResumeNext
         * on a Maybe<T> or a Single<T>.
         */
        @JvmStatic
        fun <T : Any> mapMaybe() = Function<Throwable, MaybeSource<T>> { Maybe.error<T>(map(it)) }

        @JvmStatic
        fun <T : Any> mapSingle() = Function<Throwable, SingleSource<T>> { Single.error<T>(map(it)) }

    }
}
