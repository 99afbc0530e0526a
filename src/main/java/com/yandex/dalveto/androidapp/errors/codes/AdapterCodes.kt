package com.yandex.dalveto.androidapp.errors.codes

import com.yandex.crowd.core.errors.ComponentCode
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Layer
import com.yandex.crowd.core.errors.LayerCode

/**
 * Each entry shares DalvetoComponentCode and Layer.ADAPTER; only blockCode tells entries apart.
 */
enum class AdapterCodes (override val blockCode: Int): ErrorCode {

    UNSUPPORTED_CAPTCHA_TYPE(0);

    override val componentCode: ComponentCode = DalvetoComponentCode
    override val layerCode: LayerCode = Layer.ADAPTER

}
