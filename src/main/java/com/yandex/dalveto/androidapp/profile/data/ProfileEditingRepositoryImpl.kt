package com.yandex.dalveto.androidapp.profile.data

import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import com.yandex.dalveto.androidapp.profile.domain.entities.Gender
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileEditModel
import com.yandex.dalveto.androidapp.profile.domain.gateways.GenderConverter
import com.yandex.dalveto.androidapp.profile.domain.gateways.ProfileEditingRepository
import com.yandex.dalveto.androidapp.resources.WorkerManager
import u9.b_2
import wf.c0_2
import wf.t_2
import java.util.Date

/**
 * Holds the profile under edit; each setter publishes a new copy instead of mutating the current
 * revision.
 */
class ProfileEditingRepositoryImpl(
    profileProvider: c0_2<ProfileEditModel>
) : ProfileEditingRepository {

    companion object {

        fun create(
            profileEditModel: ProfileEditModel
        ): ProfileEditingRepositoryImpl {
            val profileSingle = c0_2.just(profileEditModel)
            return ProfileEditingRepositoryImpl(profileSingle)
        }

        fun create(
            workerManager: WorkerManager
        ): ProfileEditingRepositoryImpl {
            val profileSingle = c0_2.fromCallable {
                val worker = workerManager.worker
                // A null worker gender stays null instead of going through GenderConverter.
                ProfileEditModel(
                    avatarUrl = worker.avatarUrl,
                    firstName = worker.firstName,
                    lastName = worker.lastName,
                    gender = worker.gender?.let { GenderConverter.convertOrNull(it) },
                    dateOfBirth = worker.birthDay,
                    country = worker.country,
                    phone = worker.phone
                )
            }
            return ProfileEditingRepositoryImpl(profileSingle)
        }
    }

    private val profileRelay = b_2.e2<ProfileEditModel>()

    init {
        // A failed load falls back to an empty ProfileEditModel, so the setters still get a base
        // revision to copy.
        val profileSingle = profileProvider
            .onErrorReturnItem(ProfileEditModel())
        profileSingle.subscribe { profile -> profileRelay.accept(profile) }
    }

    override val latestProfileRevision: ProfileEditModel?
        get() = profileRelay.g2()

    override val profile: t_2<ProfileEditModel>
        get() = profileRelay.M0()

    /**
     * Synchronized so two setters cannot copy the same revision and drop each other's change. An
     * equal value publishes nothing.
     */
    @Synchronized
    override fun setFirstName(firstName: String) {
        // With no revision yet, the edit is dropped rather than queued; the same holds in every
        // setter below.
        val profile = profileRelay.g2() ?: return
        if (profile.firstName != firstName) {
            profileRelay.accept(profile.copy(firstName = firstName))
        }
    }

    @Synchronized
    override fun setLastName(lastName: String) {
        val profile = profileRelay.g2() ?: return
        if (profile.lastName != lastName) {
            profileRelay.accept(profile.copy(lastName = lastName))
        }
    }

    @Synchronized
    override fun setGender(gender: Gender) {
        val profile = profileRelay.g2() ?: return
        if (profile.gender != gender) {
            profileRelay.accept(profile.copy(gender = gender))
        }
    }

    @Synchronized
    override fun setCountry(countryCode: Country.Code) {
        val profile = profileRelay.g2() ?: return
        if (profile.country != countryCode) {
            profileRelay.accept(profile.copy(country = countryCode))
        }
    }

    @Synchronized
    override fun setDateOfBirth(date: Date) {
        val profile = profileRelay.g2() ?: return
        if (profile.dateOfBirth != date) {
            profileRelay.accept(profile.copy(dateOfBirth = date))
        }
    }

    @Synchronized
    override fun setPhone(phone: String) {
        val profile = profileRelay.g2() ?: return
        if (profile.phone != phone) {
            profileRelay.accept(profile.copy(phone = phone))
        }
    }
}
