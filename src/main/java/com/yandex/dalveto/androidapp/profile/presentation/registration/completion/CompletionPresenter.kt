/*
 * Finishes registration once the presenter connects. It fetches a registration code, builds a
 * Worker from the collected input, registers it, and then checks whether the newbie survey
 * experiment is enabled. The chain is added to the same CompositeDisposable as the base
 * subscriptions, so disposing the connection also cancels registration. On success the survey flag
 * goes to router.finishStep; on failure an error event is emitted and the router exits.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.completion

import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.profile.domain.entities.RegistrationCode
import com.yandex.dalveto.androidapp.profile.domain.interactors.RegistrationInteractor
import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker
import com.yandex.dalveto.androidapp.resources.Worker
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor
import com.yandex.dalveto.androidapp.support.referral.FacebookCampaignInteractor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CompletionPresenter(private val registrationInteractor: RegistrationInteractor,
                          private val experimentsInteractor: ExperimentsInteractor,
                          private val facebookCampaignInteractor: FacebookCampaignInteractor,
                          private val registrationTracker: RegistrationTracker,
                          private val router: Router,
                          private val data: CompletionInput,
                          mainScheduler: Scheduler) :
        BasePresenter<Any, Any, CompletionEvent>(mainScheduler) {

    override fun onConnect(): Disposable =
            CompositeDisposable(
                    super.onConnect()
            ).also { cd ->
                observeRegistration().addTo(cd)
            }

    /**
     * Only the first code emitted is used. An empty source becomes an error and, like a fetch
     * error, is replaced by a default RegistrationCode, so failing to get a code does not stop
     * registration.
     */
    private fun observeRegistration(): Disposable =
            registrationInteractor.fetchRegistrationCode()
                    .firstOrError()
                    // fall back to a default code when it cannot be fetched
                    .onErrorReturn {
                        RegistrationCode()
                    }
                    .map {
                        buildWorker(it, facebookCampaignInteractor.campaignName)
                    }
                    .flatMapCompletable {
                        // The tracker's transformer is applied to the register Completable and is
                        // given the same Worker that is sent.
                        registrationInteractor.register(it, data.authType)
                                .compose(registrationTracker.registrationTransformer(it))
                    }
                    .andThen(experimentsInteractor.newbieSurveyExperimentEnabled())
                    .map {
                        CompletionOutput(it)
                    }
                    .observeOn(mainScheduler)
                    // first handler gets the error, second one the result
                    .subscribeBy(
                            {
                                // Errors from building the Worker, from register or from the
                                // experiment check reach this handler, because code-fetch errors
                                // were already replaced upstream.
                                events.onNext(CompletionEvent.HandleError(it))
                                router.exit()
                            },
                            {
                                router.finishStep(it)
                            }
                    )

    private fun buildWorker(registrationCode: RegistrationCode, facebookCampaignName: String?): Worker {
        val worker = Worker().also { w ->
            w.firstName = data.firstName
            w.lastName = data.lastName
            w.birthDay = data.birthDate
            w.country = data.country
            w.languages = data.languages
            w.isAdultAllowed = data.isAdultContentAllowed
        }

        // The referral code is copied only when it is valid and non-null; otherwise the Worker
        // keeps its initial value.
        if (registrationCode.isValid && registrationCode.value != null) {
            worker.referralCode = registrationCode.value
        }

        // A null campaign name leaves the Worker's field as it was.
        if (facebookCampaignName != null) {
            worker.facebookCampaignName = facebookCampaignName
        }
        return worker
    }

}
