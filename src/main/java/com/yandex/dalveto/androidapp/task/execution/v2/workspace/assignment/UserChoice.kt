package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment

/**
 * Each constant carries the string sent as its tracking value; NONE sends not_applicable.
 */
enum class UserChoice(val trackingValue: String) {

    /**
     * The user will reject task only once.
     */
    REJECT_ONCE("reject"),

    /**
     * The user will reserve task and change reservation choice in next time.
     */
    RESERVE_ONCE("reserve"),

    /**
     * The user will reserve task and have the same choice in next time.
     */
    RESERVE_ALWAYS("always_reserve"),

    /**
     * The user has not made their choice yet.
     */
    NONE(trackingValue = "not_applicable")
}
