/*
 * Lists the layers an error can be attributed to, and maps each one to a TraceLayerCode through
 * short. ExceptionCode exposes one of these as layerCode, tying every code to a single layer.
 */
package com.yandex.dalveto.androidapp.errors.exceptions

import com.yandex.dalveto.androidapp.errors.exceptions.trace.TraceLayerCode

enum class LayerCode(val short: TraceLayerCode) {
    NETWORK(TraceLayerCode.NE),
    HTTP(TraceLayerCode.HT),
    DALVETO_BACKEND(TraceLayerCode.TB),
    DALVETO_API_REQUEST(TraceLayerCode.TA),
    DATABASE(TraceLayerCode.DB),
    BACKGROUND_WORK(TraceLayerCode.BG),
    BUSSINES(TraceLayerCode.BS),
    INTERACTOR(TraceLayerCode.IN),
    FLOW(TraceLayerCode.FL),
    WORKSPACE_SDK(TraceLayerCode.TW),
    APPLICATION(TraceLayerCode.AP),
    VIEW(TraceLayerCode.VI),
    YANDEX_AUTH(TraceLayerCode.YA),
    OPERATING_SYSTEM(TraceLayerCode.OS)
}
