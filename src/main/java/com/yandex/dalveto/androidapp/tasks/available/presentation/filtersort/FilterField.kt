/*
 * Gives each of six filter options its own enum constant.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort

enum class FilterField {
     ADULT, IGNORED, MAP_TASKS, POST_ACCEPTED, TRAINING, UNAVAILABLE
}
