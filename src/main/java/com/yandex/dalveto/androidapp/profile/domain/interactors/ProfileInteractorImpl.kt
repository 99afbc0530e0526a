/*
 * Implements the profile interactor on top of the editing repository. Each save method writes one
 * field straight to the repository. Fetch joins the repository's profile stream with a country
 * stream derived from that same profile stream. The country stream turns each profile's country
 * code into a full Country through the country interactor, so the combined contract carries a
 * Country object rather than a code.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors

import io.reactivex.functions.BiFunction
import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import com.yandex.dalveto.androidapp.profile.domain.entities.Gender
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileEditContract
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileEditModel
import com.yandex.dalveto.androidapp.profile.domain.gateways.ProfileEditingRepository
import com.yandex.dalveto.androidapp.utils.Optional
import io.reactivex.Observable
import java.util.Date

internal class ProfileInteractorImpl(
    private val profileEditingRepository: ProfileEditingRepository,
    private val countryInteractor: CountryInteractor
) : ProfileInteractor {

    override fun saveFirstName(firstName: String) {
        profileEditingRepository.setFirstName(firstName)
    }

    override fun saveLastName(lastName: String) {
        profileEditingRepository.setLastName(lastName)
    }

    override fun saveGender(gender: Gender) {
        profileEditingRepository.setGender(gender)
    }

    override fun saveDateOfBirth(date: Date) {
        profileEditingRepository.setDateOfBirth(date)
    }

    override fun saveCountry(country: Country) {
        // Only the country code is stored, and fetch looks up the full Country again.
        profileEditingRepository.setCountry(country.code)
    }

    override fun fetch(): Observable<ProfileEditContract> {
        val profileObservable = profileEditingRepository.profile
        val countryObservable = profileObservable.makeCountryObservable()

        // combineLatest emits again whenever either side emits. A profile edit that keeps the same
        // country reuses the last resolved Country, because distinctUntilChanged blocks a new
        // lookup. The profile stream is subscribed to twice: once directly and once through the
        // country stream.
        return Observable.combineLatest(
            profileObservable,
            countryObservable,
            BiFunction<ProfileEditModel, Optional<Country>, ProfileEditContract> { profile, optionalCountry ->
                ProfileEditContract(
                    profile.avatar,
                    profile.firstName,
                    profile.lastName,
                    profile.gender,
                    profile.dateOfBirth,
                    optionalCountry.orNull(),
                    profile.phone
                )
            }
        )
    }

    private fun Observable<ProfileEditModel>.makeCountryObservable(): Observable<Optional<Country>> {
        // switchMap drops a pending lookup as soon as the code changes, so a slow result for an
        // old code never replaces a newer one.
        return this
            .map { profile ->
                Optional.ofNullable(profile.country)
            }
            .distinctUntilChanged()
            .switchMap { optionalCountryCode ->
                if (optionalCountryCode.isPresent()) {
                    countryInteractor.fetch(optionalCountryCode.get())
                        .map { country ->
                            Optional.of(country)
                        }
                } else {
                    // An empty Optional is emitted rather than nothing, so combineLatest still
                    // yields a contract, with a null country, for profiles without a country.
                    Observable.just(Optional.empty())
                }
            }
    }

}
