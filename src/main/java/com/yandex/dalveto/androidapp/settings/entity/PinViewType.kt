/*
 * The four pin view types a user can choose between in the settings.
 */
package com.yandex.dalveto.androidapp.settings.entity

enum class PinViewType {
    REWARD_RANGE, MAX_REWARD, HIDE_REWARD, DYNAMIC
}
