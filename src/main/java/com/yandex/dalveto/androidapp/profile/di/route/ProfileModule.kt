/*
 * Dagger module for the profile flow that carries construction-time inputs into the graph: a
 * delegate for building the editing repository, an optional retained ProfileEditModel and the
 * PhoneScenario. From these it derives the editing repository and the profile interactor. It also
 * exposes the router and navigator holder, both read from a ProfileCiceroneWrapper. None of the
 * providers is scoped, so each request runs the method body again.
 */
package com.yandex.dalveto.androidapp.profile.di.route

import com.yandex.dalveto.androidapp.phone.PhoneScenario
import com.yandex.dalveto.androidapp.profile.data.ProfileEditingRepositoryImpl
import com.yandex.dalveto.androidapp.profile.di.area.AreaSelectionDependenciesFactory
import com.yandex.dalveto.androidapp.profile.di.area.ProfileAreaSelectionDependenciesFactory
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileEditModel
import com.yandex.dalveto.androidapp.profile.domain.gateways.ProfileEditingRepository
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractor
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileInteractor
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileInteractorImpl
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileCiceroneWrapper
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileNavigatorHolder
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouter
import dagger.Module
import dagger.Provides
import dagger.Lazy

@Module
class ProfileModule(
    private val profileModuleDelegate: ProfileModuleDelegate,
    private val retainedProfile: ProfileEditModel? = null,
    private val phoneScenario: PhoneScenario
) {

    @Provides
    fun provideProfileEditingRepository(): ProfileEditingRepository {
        // A non-null retainedProfile takes precedence and the delegate is not consulted. For
        // example, ProfileModule(delegate, retainedProfile = model, phoneScenario = s) uses
        // create(model), while ProfileModule(delegate, phoneScenario = s) falls back to the
        // delegate. The defaulted parameter sits in the middle of the list, so phoneScenario must
        // be passed by name whenever it is skipped.
        return if (retainedProfile != null)
            ProfileEditingRepositoryImpl.create(retainedProfile)
        else
            profileModuleDelegate.provideProfileEditingRepository()
    }

    @Provides
    fun provideProfileInteractor(
        profileEditingRepository: ProfileEditingRepository,
        countryInteractor: CountryInteractor
    ): ProfileInteractor {
        // The interactor receives whatever repository the graph resolves for this request, so it
        // follows the same retained-or-delegate choice made above.
        return ProfileInteractorImpl(profileEditingRepository, countryInteractor)
    }

    @Provides
    fun provideProfileCiceroneWrapper(): ProfileCiceroneWrapper {
        return ProfileCiceroneWrapper()
    }

    /**
     * Passes Lazy holders rather than instances, so the factory receives the interactors
     * unresolved.
     */
    @Provides
    fun provideProfileAreaSelectionDependenciesFactory(
        profileInteractorProvider: Lazy<ProfileInteractor>,
        countryInteractorProvider: Lazy<CountryInteractor>
    ): AreaSelectionDependenciesFactory =
        ProfileAreaSelectionDependenciesFactory(profileInteractorProvider, countryInteractorProvider)


    @Provides
    fun provideProfileRouter(ciceroneWrapper: ProfileCiceroneWrapper): ProfileRouter {
        // The router and the navigator holder are both taken from a wrapper supplied by
        // provideProfileCiceroneWrapper. ChangePhoneFlowInteractor receives this router.
        return ciceroneWrapper.router
    }

    @Provides
    fun provideProfileNavigatiorHolder(ciceroneWrapper: ProfileCiceroneWrapper): ProfileNavigatorHolder {
        return ciceroneWrapper.navigatorHolder
    }

    /**
     * Makes the constructor-supplied PhoneScenario available in the graph, where
     * changePhoneFlowInteractor in ProfileDependenciesResolutionModule consumes it.
     */
    @Provides
    fun providePhoneScenario(): PhoneScenario {
        return phoneScenario
    }
}
