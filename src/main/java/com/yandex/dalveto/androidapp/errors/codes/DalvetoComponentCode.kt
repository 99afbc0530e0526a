/*
 * Registers its value with ComponentCode the first time this object is initialized.
 */
package com.yandex.dalveto.androidapp.errors.codes

import com.yandex.crowd.core.errors.ComponentCode

object DalvetoComponentCode : ComponentCode {

    override val value: String = "ATLK"

    init {
        ComponentCode.register(value, DalvetoComponentCode::class.java)
    }

}
