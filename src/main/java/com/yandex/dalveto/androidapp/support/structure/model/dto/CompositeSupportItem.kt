/*
 * Sealed base for support items that hold a list of child items.
 */
package com.yandex.dalveto.androidapp.support.structure.model.dto

sealed class CompositeSupportItem : SupportItem() {

    abstract val items: List<SupportItem>

}
