/*
 * One-off messages for the screen; only the no-selection toast exists.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.categories

sealed class CategoriesEvent {
    object ShowNoOneSelectedMessage : CategoriesEvent()
}
