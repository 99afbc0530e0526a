/*
 * Holds a profile being edited in a BehaviorRelay that is seeded once from the Single given to the
 * constructor. The two create factories build that Single either from a ready model or lazily from
 * the fields of workerManager.worker. Each setter reads the current value, copies it with one
 * field changed and emits the copy only when that field differs. Observers get the latest revision
 * on subscribe through profile, and latestProfileRevision reads it synchronously.
 */
package com.yandex.dalveto.androidapp.profile.data

import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import com.yandex.dalveto.androidapp.profile.domain.entities.Gender
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileEditModel
import com.yandex.dalveto.androidapp.profile.domain.gateways.GenderConverter
import com.yandex.dalveto.androidapp.profile.domain.gateways.ProfileEditingRepository
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import io.reactivex.Observable
import java.util.Date

class ProfileEditingRepositoryImpl(
    profileProvider: Single<ProfileEditModel>
) : ProfileEditingRepository {

    companion object {

        /**
         * Single.just emits synchronously when subscribed in init, so the relay already holds this
         * model when the constructor returns.
         */
        fun create(
            profileEditModel: ProfileEditModel
        ): ProfileEditingRepositoryImpl {
            val profileSingle = Single.just(profileEditModel)
            return ProfileEditingRepositoryImpl(profileSingle)
        }

        fun create(
            workerManager: WorkerManager
        ): ProfileEditingRepositoryImpl {
            // fromCallable defers reading workerManager.worker until subscription, which happens
            // in init on the constructing thread because no scheduler is applied; gender goes
            // through GenderConverter.convertOrNull only when it is non-null.
            val profileSingle = Single.fromCallable {
                val worker = workerManager.worker
                ProfileEditModel(
                    avatar = worker.avatarUrl,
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

    /**
     * Keeps only the latest model and replays it to new subscribers; as a relay it never emits an
     * error or completes.
     */
    private val profileRelay = BehaviorRelay.create<ProfileEditModel>()

    init {
        // A failing provider is replaced by an empty ProfileEditModel(), so the relay still
        // receives a value and the setters do not return early forever.
        val profileSingle = profileProvider
            .onErrorReturnItem(ProfileEditModel())
        profileSingle.subscribe { profile -> profileRelay.accept(profile) }
    }

    /**
     * Stays null while the provider has not emitted yet.
     */
    override val latestProfileRevision: ProfileEditModel?
        get() = profileRelay.getValue()

    /**
     * hide() keeps callers from casting back to the relay and pushing values themselves.
     */
    override val profile: Observable<ProfileEditModel>
        get() = profileRelay.hide()

    /**
     * Synchronized makes read, copy and accept one step across all setters, so concurrent edits of
     * different fields cannot overwrite each other with stale copies; for example, calling
     * setFirstName("Ann") when firstName is already "Ann" emits nothing.
     */
    @Synchronized
    override fun setFirstName(firstName: String) {
        val profile = profileRelay.getValue() ?: return
        if (profile.firstName != firstName) {
            profileRelay.accept(profile.copy(firstName = firstName))
        }
    }

    @Synchronized
    override fun setLastName(lastName: String) {
        val profile = profileRelay.getValue() ?: return
        if (profile.lastName != lastName) {
            profileRelay.accept(profile.copy(lastName = lastName))
        }
    }

    @Synchronized
    override fun setGender(gender: Gender) {
        val profile = profileRelay.getValue() ?: return
        if (profile.gender != gender) {
            profileRelay.accept(profile.copy(gender = gender))
        }
    }

    @Synchronized
    override fun setCountry(countryCode: Country.Code) {
        val profile = profileRelay.getValue() ?: return
        if (profile.country != countryCode) {
            profileRelay.accept(profile.copy(country = countryCode))
        }
    }

    @Synchronized
    override fun setDateOfBirth(date: Date) {
        val profile = profileRelay.getValue() ?: return
        if (profile.dateOfBirth != date) {
            profileRelay.accept(profile.copy(dateOfBirth = date))
        }
    }

    @Synchronized
    override fun setPhone(phone: String) {
        val profile = profileRelay.getValue() ?: return
        if (profile.phone != phone) {
            profileRelay.accept(profile.copy(phone = phone))
        }
    }
}
