/*
 * Application-layer error codes under DalvetoComponentCode. UNKNOWN has blockCode 0 and
 * NOT_FRAGMENT_ACTIVITY has 1, and blockCode is the only value that differs per entry.
 */
package com.yandex.dalveto.androidapp.errors.codes

import com.yandex.crowd.core.errors.ComponentCode
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Layer
import com.yandex.crowd.core.errors.LayerCode

enum class ApplicationCodes (override val blockCode: Int): ErrorCode {

    UNKNOWN(0),
    NOT_FRAGMENT_ACTIVITY(1);

    override val componentCode: ComponentCode = DalvetoComponentCode
    override val layerCode: LayerCode = Layer.APPLICATION

}
