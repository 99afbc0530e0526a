/*
 * Strategy for producing the profile editing repository when ProfileModule has no retained
 * profile.
 */
package com.yandex.dalveto.androidapp.profile.di.route

import com.yandex.dalveto.androidapp.profile.domain.gateways.ProfileEditingRepository

interface ProfileModuleDelegate {

    fun provideProfileEditingRepository(): ProfileEditingRepository
}
