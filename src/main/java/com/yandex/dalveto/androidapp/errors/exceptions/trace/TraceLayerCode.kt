/*
 * Lists two-letter layer codes; the constants carry no data or behaviour.
 */
package com.yandex.dalveto.androidapp.errors.exceptions.trace

enum class TraceLayerCode {
    HT,
    NE,
    TB,
    TA,
    DB,
    BG,
    BS,
    IN,
    VI,
    TW,
    AP,
    OS,
    YA,
    FL
}
