/*
 * Dagger module that assembles the personal data filling presenter from injected collaborators and
 * exposes a ViewModelProvider.Factory built from a map of ViewModel providers. The presenter is
 * returned under the plain ViewModel type. Neither provider method carries a scope annotation, so
 * Dagger runs the method body again on every request.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.personal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileValidator
import com.yandex.dalveto.androidapp.profile.presentation.UserInputDateFormat
import com.yandex.dalveto.androidapp.profile.presentation.registration.personal.PersonalDataFillingPresenter
import com.yandex.dalveto.androidapp.resources.user.UserManager
import com.yandex.dalveto.androidapp.resources.user.userinfo.UserInfoProvider
import com.yandex.dalveto.androidapp.storage.repository.ApplicationReferralRepository
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils
import dagger.Module
import dagger.Provides
import ya.ViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Provider

@Module
class PersonalDataFillingModule {

    /**
     * Besides the injected collaborators, two arguments are created here: a new
     * UserInputDateFormat on each call, and the Android main-thread scheduler passed as
     * mainScheduler.
     */
    @Provides
    fun providePresenter(
        userManager: UserManager,
        userInfoProvider: UserInfoProvider,
        profileValidator: ProfileValidator,
        router: Router,
        environmentUtils: EnvironmentUtils,
        applicationReferralRepository: ApplicationReferralRepository,
    ): ViewModel = PersonalDataFillingPresenter(
        userManager = userManager,
        userInfoProvider = userInfoProvider,
        profileValidator = profileValidator,
        dateFormat = UserInputDateFormat(),
        router = router,
        environmentUtils = environmentUtils,
        applicationReferralRepository = applicationReferralRepository,
        mainScheduler = AndroidSchedulers.mainThread()
    )

    @Provides
    fun provideViewModelFactory(
        viewModels: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
    ): ViewModelProvider.Factory {
        return ViewModelFactory(viewModels)
    }
}
