package com.yandex.dalveto.androidapp.errors.exceptions

import com.yandex.dalveto.androidapp.errors.TerminalErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException
import com.yandex.dalveto.androidapp.errors.exceptions.trace.TraceCodeException
import jh.b_2
import jh.c0_2
import jh.g_2
import jh.i0_2
import jh.l_2
import jh.q_2
import jh.t_2
import jh.y_2
import oh.o_2

interface ExceptionCode {

    val name: String

    val layerCode: LayerCode
    val traceCode: Int

    /**
     * Walks the whole cause chain and returns true when any TraceCodeException in it carries this
     * exact code. A null input gives false.
     */
    fun inCause(ex: Throwable?): Boolean {
        var current: Throwable? = ex
        while (current != null) {
            if (current is TraceCodeException && current.exceptionCode == this) {
                return true
            }
            current = current.cause
        }
        return false
    }

    fun with(code: TerminalErrorCode): DalvetoAppException = DalvetoAppException(this, code, null, null)

    fun wrap(cause: Throwable) = DalvetoAppException.wrap(this, cause)

    fun wrapCompletable(): o_2<Throwable, g_2> = o_2 { th -> b_2.E(wrap(th)) }

    fun <T> wrapMaybe(): o_2<Throwable, q_2<T>> = o_2 { th -> l_2.q<T>(wrap(th)) }

    fun <T> wrapObservable(): o_2<Throwable, y_2<T>> = o_2 { th -> t_2.s0<T>(wrap(th)) }

    fun <T> wrapSingle(): o_2<Throwable, i0_2<T>> = o_2 { th -> c0_2.error<T>(wrap(th)) }
}
