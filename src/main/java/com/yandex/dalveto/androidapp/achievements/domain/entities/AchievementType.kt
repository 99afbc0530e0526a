/*
 * The three kinds of achievement an Achievement can carry as its type.
 */
package com.yandex.dalveto.androidapp.achievements.domain.entities

enum class AchievementType {
    SINGLE,
    MULTIPLE,
    MULTILEVEL
}
