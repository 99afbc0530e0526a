/*
 * One-shot view events; RequestFocus follows each EnableEditMode action.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit

sealed interface ProfileEditEvent {

    data object RequestFocus : ProfileEditEvent
}
