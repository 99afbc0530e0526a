/*
 * Default ProfileModuleDelegate that creates the editing repository from the injected
 * WorkerManager each time it is asked. ProfileModule uses it when it holds no retained profile.
 */
package com.yandex.dalveto.androidapp.profile.di.route

import com.yandex.dalveto.androidapp.profile.data.ProfileEditingRepositoryImpl
import com.yandex.dalveto.androidapp.profile.domain.gateways.ProfileEditingRepository
import com.yandex.dalveto.androidapp.resources.WorkerManager

class ProfileEditModuleDelegate(
    private val workerManager: WorkerManager
) : ProfileModuleDelegate {

    override fun provideProfileEditingRepository(): ProfileEditingRepository {
        return ProfileEditingRepositoryImpl.create(workerManager)
    }
}
