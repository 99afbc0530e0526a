package com.yandex.dalveto.androidapp.core.analytics

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.dalveto.androidapp.errors.codes.ApplicationCodes
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException

class CrowdGroupSelector : GroupSelector {

    /**
     * Any throwable that is neither ErrorBase nor DalvetoAppException falls into the UNKNOWN trace
     * code group.
     */
    override fun select(error: Throwable): String {
        return when (error) {
            is ErrorBase -> error.traceCode
            is DalvetoAppException -> error.traceCode()
            else -> ApplicationCodes.UNKNOWN.traceCode
        }
    }

}
