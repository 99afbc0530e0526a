/*
 * Presents the contact-us screen as an MVI presenter: each wire method filters the shared actions
 * stream for one action type and turns it into side effects or follow-up actions. onConnect merges
 * all wires and feeds their output back into the same actions subject. So a send-email click
 * becomes a success or failure action, which the email-sending or error wire then picks up.
 * Navigation and error reporting happen inside the chains, and none of these follow-up steps emit
 * further actions.
 */
package com.yandex.dalveto.androidapp.support.presentation.contactus

import com.yandex.crowd.core.mvi.MviPresenter
import com.yandex.dalveto.androidapp.DalvetoScreen
import com.yandex.dalveto.androidapp.core.rx.RxUtils
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor
import com.yandex.dalveto.androidapp.support.domain.entities.ContactUsReason
import com.yandex.dalveto.androidapp.support.domain.entities.EmailType
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsSource
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker
import com.yandex.dalveto.androidapp.support.presentation.SupportRouter
import com.yandex.dalveto.androidapp.support.presentation.SupportScreen
import reporting.reportError as handleError
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

class ContactUsPresenter(
    private val contactUsInteractor: ContactUsInteractor,
    private val userHappinessInteractor: UserHappinessInteractor,
    private val router: SupportRouter,
    private val tracker: FeedbackTracker,
    mainScheduler: Scheduler,
) : MviPresenter<ContactUsAction, Any, Any>(mainScheduler) {

    /**
     * Opens the troubleshooting form URL for the chosen reason; this chain never emits an action
     * back.
     */
    private fun wireOpenFormClicks(): Observable<ContactUsAction> {
        // switchMapMaybe drops an unfinished URL request when a newer click arrives, so only the
        // latest click navigates.
        return actions.ofType(ContactUsAction.OpenFeedbackFormClickedAction::class.java)
            .map { it.type }
            .switchMapMaybe { type: ContactUsReason ->
                RxUtils.doCompletableOnSuccess(contactUsInteractor.getTroubleshootingFormUrl()) {
                    // The tracking call is attached through RxUtils.doCompletableOnSuccess on the
                    // URL lookup.
                    tracker.track(ContactUsSource.APP_FEEDBACK_MENU, type)
                }
                    .observeOn(mainScheduler)
                    .doOnSuccess { router.navigateTo(DalvetoScreen.ActionViewScreen(it)) }
                    .doOnError { handleError(InteractorError.CONTACT_US_BUILD_FORM_URL.wrap(it)) }
                    .flatMapMaybe { Maybe.empty<ContactUsAction>() }
                    .onErrorComplete()
            }
    }

    /**
     * Builds the email template and turns the result into a success or failure action for the
     * other wires.
     */
    private fun wireSendEmailClicks(): Observable<ContactUsAction> {
        return actions.ofType(ContactUsAction.SendEmailClickedAction::class.java)
            .switchMapSingle {
                // A complaint is registered only when the template builds; the email type is
                // always ERROR here.
                contactUsInteractor
                    .buildEmailTemplate()
                    .doOnSuccess { userHappinessInteractor.registerComplaint() }
                    .map<ContactUsAction> { ContactUsAction.EmailTemplateBuildSuccessAction(EmailType.ERROR, it) }
                    .onErrorReturn {
                        ContactUsAction.EmailTemplateBuildFailedAction(
                            InteractorError.CONTACT_US_BUILD_EMAIL_TEMPLATE.wrap(it)
                        )
                    }
            }
    }

    /**
     * Tracks the send and then opens the email composer; this chain never emits an action.
     */
    private fun wireSendEmail(): Observable<ContactUsAction> {
        return actions.ofType(ContactUsAction.EmailTemplateBuildSuccessAction::class.java)
            .flatMapMaybe { action ->
                tracker
                    .track(ContactUsSource.APP_FEEDBACK_MENU, ContactUsReason.APP_ERROR)
                    .onErrorComplete()
                    .observeOn(mainScheduler)
                    .doOnComplete {
                        // mailTo is converted to an array for the screen arguments.
                        router.navigateTo(
                            SupportScreen.ContactUsWriteEmailScreen(
                                action.template.mailTo.toTypedArray(),
                                action.template.subject,
                                action.template.info,
                                action.template.logFile
                            )

                        )
                    }
                    .toMaybe<ContactUsAction>()
            }
    }

    /**
     * Reports template-build errors; the Maybe completes empty, so no action is fed back.
     */
    private fun wireErrors(): Observable<ContactUsAction> {
        return actions
            .ofType(ContactUsAction.EmailTemplateBuildFailedAction::class.java)
            .flatMapMaybe {
                Maybe.fromAction<ContactUsAction> { handleError(it.error) }
            }
    }

    /**
     * The merged output goes back into actions, which is how the failure and success actions reach
     * wireErrors and wireSendEmail.
     */
    override fun onConnect(): Disposable {
        return Observable
            .merge(
                listOf(
                    wireOpenFormClicks(),
                    wireSendEmailClicks(),
                    wireSendEmail(),
                    wireErrors(),
                )
            )
            .subscribe(actions::onNext)
    }
}
