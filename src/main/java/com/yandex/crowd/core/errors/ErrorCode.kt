package com.yandex.crowd.core.errors

/**
 * Identifies an error by the component that raised it, the layer inside that component and a
 * number inside the layer. The three parts together form the trace code that users quote to
 * support, e.g. "ATLK-NET-3".
 */
interface ErrorCode {

    val componentCode: ComponentCode

    val layerCode: LayerCode

    val blockCode: Int

    val traceCode: String
        get() = "${componentCode.value}-${layerCode.value}-$blockCode"
}

/**
 * The component part of a trace code. Each value may be taken by one component only, so two
 * components never yield the same trace code.
 */
interface ComponentCode {

    val value: String

    companion object {

        private val registered = HashMap<String, Class<out ComponentCode>>()

        @JvmStatic
        fun register(value: String, componentClass: Class<out ComponentCode>) {
            synchronized(registered) {
                val owner = registered.getOrPut(value) { componentClass }
                check(owner == componentClass) {
                    "Component code $value is already taken by ${owner.name}"
                }
            }
        }
    }
}

/**
 * The layer part of a trace code.
 */
interface LayerCode {

    val value: String
}

enum class Layer(override val value: String) : LayerCode {
    NETWORK("NET"),
    ADAPTER("ADP"),
    APPLICATION("APP"),
}
