package com.yandex.dalveto.androidapp.resources.v2.model.group.tags

/**
 * Something that ranks among its kind: a lower priority sorts first.
 */
interface Prioratizable {

    val priority: Int
}
