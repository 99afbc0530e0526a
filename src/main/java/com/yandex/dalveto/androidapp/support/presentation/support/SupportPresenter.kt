/*
 * Runs the support section as an MVI presenter. Each NavigateTo wish, plus an optional start
 * destination, is resolved through the interactors into a StartedLoading effect followed by a
 * success or error effect, and reduce() turns these into the loading flag. Separate pipelines turn
 * success effects into router navigation. Error actions are reported and also become ShowError
 * events. All pipelines are subscribed in onConnect and feed their output back into the shared
 * actions subject, so every interactor result re-enters as an action that both reduce() and the
 * other pipelines see.
 */
package com.yandex.dalveto.androidapp.support.presentation.support

import com.github.terrakok.cicerone.Screen
import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.mvi.ErrorAction
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsReason
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsSource
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker
import com.yandex.dalveto.androidapp.support.domain.interactors.SupportInteractor
import com.yandex.dalveto.androidapp.support.presentation.SupportRouter
import com.yandex.dalveto.androidapp.support.presentation.SupportScreen
import com.yandex.dalveto.androidapp.support.presentation.support.SupportAction.Effect.BuildEmailTemplateFinishedWithError
import com.yandex.dalveto.androidapp.support.presentation.support.SupportAction.Effect.BuildEmailTemplateFinishedWithSuccess
import com.yandex.dalveto.androidapp.support.presentation.support.SupportAction.Effect.BuildTroubleshootingFormUrlFinishedWithError
import com.yandex.dalveto.androidapp.support.presentation.support.SupportAction.Effect.BuildTroubleshootingFormUrlFinishedWithSuccess
import com.yandex.dalveto.androidapp.support.presentation.support.SupportAction.Effect.ResolveSupportItemFinishedWithError
import com.yandex.dalveto.androidapp.support.presentation.support.SupportAction.Effect.ResolveSupportItemFinishedWithSuccess
import com.yandex.dalveto.androidapp.support.presentation.support.SupportAction.Effect.ResolveUrlFinishedWithError
import com.yandex.dalveto.androidapp.support.presentation.support.SupportAction.Effect.ResolveUrlFinishedWithSuccess
import com.yandex.dalveto.androidapp.support.presentation.support.SupportAction.Effect.StartedLoading
import com.yandex.dalveto.androidapp.support.presentation.support.SupportAction.Wish.NavigateTo
import com.yandex.dalveto.androidapp.support.structure.model.dto.CompositeHelp
import com.yandex.dalveto.androidapp.support.structure.model.dto.ExtUrlItem
import com.yandex.dalveto.androidapp.support.structure.model.dto.FaqItem
import com.yandex.dalveto.androidapp.support.structure.model.dto.HelpItem
import com.yandex.dalveto.androidapp.support.structure.model.dto.SupportGroup
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import rxutils.flatMapCompletableKeeping as doOnNextCompletable
import io.reactivex.rxkotlin.addTo
import web.WebRouter
import io.reactivex.Scheduler
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable

/**
 * Presenter for the support menu. startDestination decides both the initial state and whether a
 * navigation fires as soon as the presenter connects.
 */
class SupportPresenter(
    private val supportInteractor: SupportInteractor,
    private val userHappinessInteractor: UserHappinessInteractor,
    private val contactUsInteractor: ContactUsInteractor,
    private val router: SupportRouter,
    private val tracker: FeedbackTracker,
    private val stringsProvider: StringsProvider,
    supportConfig: SupportConfig,
    private val startDestination: SupportDestination?,
    mainScheduler: Scheduler,
    private val webRouter: WebRouter
) : BasePresenter<SupportAction, SupportState, SupportEvent>(mainScheduler) {

    /**
     * Event tags attached to resolved items and URLs and passed on to the opened screens.
     */
    companion object {
        private const val FAQ_EVENT = "run_faq"
        private const val FORUM_EVENT = "forum"
        private const val HELP_EVENT = "run_help"
    }

    /**
     * With a start destination the state begins with default (no) items, because wireNavigations
     * immediately replaces the screen with that destination; otherwise the configured menu items
     * are shown.
     */
    init {
        if (startDestination != null) {
            states.onNext(SupportState())
        } else {
            states.onNext(SupportState(items = supportConfig.items))
        }
    }

    /**
     * Every pipeline emits into actions, so an effect produced here loops back through reduce()
     * and through the other wires. Because the composite also holds the base subscription,
     * disposing it tears down the whole presenter wiring in one call.
     */
    override fun onConnect(): Disposable {
        val composite = CompositeDisposable(super.onConnect())

        Observable.mergeArray(
            wireNavigations(),
            wireResolveSupportItemSuccess(),
            wireResolveUrlSuccess(),
            wireBuildTroubleshootingForumUrlSuccess(),
            wireBuildEmailTemplateSuccess(),
            wireErrors()
        )
            .subscribe(actions::onNext)
            .addTo(composite)

        wireErrorEvents()
            .subscribe(events::onNext)
            .addTo(composite)

        return composite
    }

    /**
     * The router calls run on subscription, on mainScheduler, and the stream only completes.
     * Navigation therefore adds no actions, and merging it into actions is safe. trackEvent always
     * runs before the screen change; replace chooses replaceScreen over navigateTo.
     */
    private fun navigateTo(screen: Screen, replace: Boolean = false): Observable<SupportAction> {
        return Completable
            .fromAction {
                router.trackEvent(screen)
                if (replace) {
                    router.replaceScreen(screen)
                } else {
                    router.navigateTo(screen)
                }
            }
            .toObservable<SupportAction>()
            .subscribeOn(mainScheduler)
    }

    /**
     * Only StartedLoading sets loading, and every finished effect, success or error, clears it.
     * For example, a Forum wish yields StartedLoading (loading=true), then
     * ResolveUrlFinishedWithSuccess (loading=false). NavigateTo leaves the state alone because its
     * resolution emits StartedLoading itself.
     */
    override fun reduce(action: SupportAction, state: SupportState): SupportState = when (action) {
        SupportAction.Effect.StartedLoading -> state.copy(loading = true)

        is SupportAction.Effect.ResolveSupportItemFinishedWithError,
        is SupportAction.Effect.ResolveUrlFinishedWithError,
        is SupportAction.Effect.ResolveUrlFinishedWithSuccess,
        is SupportAction.Effect.ResolveSupportItemFinishedWithSuccess,
        is SupportAction.Effect.BuildTroubleshootingFormUrlFinishedWithSuccess,
        is SupportAction.Effect.BuildTroubleshootingFormUrlFinishedWithError,
        is SupportAction.Effect.BuildEmailTemplateFinishedWithSuccess,
        is SupportAction.Effect.BuildEmailTemplateFinishedWithError -> state.copy(loading = false)

        is SupportAction.Wish.NavigateTo -> state
    }

    /**
     * Every ErrorAction seen on actions becomes a one-off ShowError event carrying the same
     * throwable.
     */
    private fun wireErrorEvents(): Observable<SupportEvent> {
        return actions.ofType(ErrorAction::class.java)
            .map {
                SupportEvent.ShowError(it.throwable)
            }
    }

    /**
     * Maybe.fromAction completes empty after reporting, so this pipeline never emits an action
     * back. It is merged in onConnect only to keep the reporting subscription alive.
     */
    private fun wireErrors(): Observable<SupportAction> = actions
        .ofType(ErrorAction::class.java)
        .flatMapMaybe { action ->
            Maybe.fromAction {
                ErrorReporter.report(action.throwable)
            }
        }

    /**
     * concatMap opens the URL screens one after another in the order the effects arrived; the
     * event tag from the effect is passed to the screen.
     */
    private fun wireResolveUrlSuccess(): Observable<SupportAction> = actions
        .ofType(ResolveUrlFinishedWithSuccess::class.java)
        .concatMap { action ->
            navigateTo(SupportScreen.ExternalUrlScreen(webRouter, action.url, action.event))
        }

    /**
     * Before navigating, a complaint is registered and the contact attempt is tracked with the
     * app-error reason. onErrorComplete makes a failure in either step complete quietly instead of
     * terminating this pipeline. The template's mailTo list is converted to an array for the email
     * screen.
     */
    private fun wireBuildEmailTemplateSuccess() = actions
        .ofType(BuildEmailTemplateFinishedWithSuccess::class.java)
        .doOnNextCompletable {
            Completable.fromAction(userHappinessInteractor::registerComplaint)
                .andThen(tracker.track(ContactUsSource.SUPPORT, ContactUsReason.APP_ERROR))
                .onErrorComplete()
        }
        .concatMap { action ->
            action.template.let { template ->
                SupportScreen.ContactUsWriteEmailScreen(
                    email = template.mailTo.toTypedArray(),
                    subject = template.subject,
                    text = template.info,
                    logFile = template.logFile
                )
            }
                .run { navigateTo(this) }
        }

    /**
     * Tracking here passes only the source, and its errors are swallowed as in the email pipeline.
     * The form URL is then opened without an event tag.
     */
    private fun wireBuildTroubleshootingForumUrlSuccess() = actions
        .ofType(BuildTroubleshootingFormUrlFinishedWithSuccess::class.java)
        .doOnNextCompletable {
            tracker.track(ContactUsSource.SUPPORT).onErrorComplete()
        }
        .concatMap { action ->
            SupportScreen.ExternalUrlScreen(webRouter, action.url)
                .run { navigateTo(this) }
        }

    /**
     * The when has no else branch, so these five types are all the item kinds the compiler accepts
     * here. Each branch forwards the effect's event and replace flag.
     */
    private fun wireResolveSupportItemSuccess(): Observable<SupportAction> = actions
        .ofType(ResolveSupportItemFinishedWithSuccess::class.java)
        .concatMap { action ->
            when (action.item) {
                is ExtUrlItem -> processExternalUrlItem(action.item, action)
                is CompositeHelp -> processCompositeHelpItem(action.item, action)
                is HelpItem -> processHelpItem(action.item, action)
                is FaqItem -> processFaqItem(action.item, action)
                is SupportGroup -> processSupportGroupItem(action.item, action)
            }
        }

    private fun processExternalUrlItem(
        item: ExtUrlItem,
        effect: SupportAction.Effect.ResolveSupportItemFinishedWithSuccess
    ): Observable<SupportAction> {
        // The item stores a string resource id, which is resolved to the actual URL text here.
        val url = stringsProvider.getString(item.urlResId)
        val screen = SupportScreen.ExternalUrlScreen(webRouter, url, effect.event)
        return navigateTo(screen, effect.replace)
    }

    private fun processCompositeHelpItem(
        item: CompositeHelp,
        effect: SupportAction.Effect.ResolveSupportItemFinishedWithSuccess
    ): Observable<SupportAction> {
        // The composite screen receives the item's name and its child items, so nested entries can
        // be resolved later.
        val screen = SupportScreen.CompositeHelpScreen(item.name, item.items, effect.event)
        return navigateTo(screen, effect.replace)
    }

    private fun processFaqItem(
        item: FaqItem,
        effect: SupportAction.Effect.ResolveSupportItemFinishedWithSuccess
    ): Observable<SupportAction> {
        // The FAQ title always comes from others_title, not from the item; only the question and
        // answer resource ids come from the item.
        val title = stringsProvider.getString(R.string.others_title)
        val screen = SupportScreen.FaqScreen(title, item.questionResId, item.answerResId, effect.event)
        return navigateTo(screen, effect.replace)
    }

    /**
     * The group's name and children go to the group screen, and the effect's event is passed by
     * name.
     */
    private fun processSupportGroupItem(
        item: SupportGroup,
        effect: SupportAction.Effect.ResolveSupportItemFinishedWithSuccess
    ): Observable<SupportAction> {
        return navigateTo(
            SupportScreen.SupportGroupScreen(item.name, item.items, event = effect.event),
            effect.replace
        )
    }

    /**
     * The help screen receives the item's name and content resource id, together with the effect's
     * event and replace flag.
     */
    private fun processHelpItem(
        item: HelpItem,
        effect: SupportAction.Effect.ResolveSupportItemFinishedWithSuccess
    ): Observable<SupportAction> {
        return navigateTo(
            SupportScreen.HelpScreen(item.name, item.contentResId, effect.event),
            effect.replace
        )
    }

    /**
     * Maybe.fromCallable completes empty when startDestination is null, so no start navigation
     * happens then. flatMap lets several resolutions run at once and interleave their effects,
     * unlike the concatMap used by the success pipelines.
     */
    private fun wireNavigations(): Observable<SupportAction> = actions
        .ofType(NavigateTo::class.java)
        // The start destination, if set, is opened first in place of the current screen
        .startWith(
            Maybe
                .fromCallable<SupportDestination> { startDestination }
                .map { NavigateTo(it, replace = true) }
                .toObservable()
        )
        .flatMap { action ->
            resolveSupportAction(action.screen, action.replace)
        }

    /**
     * Help is matched by type and the other destinations by equality. Forum, ContactUs and
     * SendEmail ignore replace and always push a new screen. Any other destination throws, and the
     * exception surfaces inside the flatMap of wireNavigations.
     */
    private fun resolveSupportAction(screen: SupportDestination, replace: Boolean) = when {
        screen is SupportDestination.Help -> resolveHelpAction(screen.endpoint, replace)
        // FAQ always resolves the fixed support_faq_structure resource and tags the result with
        // FAQ_EVENT.
        screen == SupportDestination.Faq -> resolveFaqAction(R.xml.support_faq_structure, FAQ_EVENT, replace)
        screen == SupportDestination.Forum -> resolveForumAction(FORUM_EVENT)
        screen == SupportDestination.ContactUs -> resolveContactUsAction()
        screen == SupportDestination.SendEmail -> resolveSendEmailAction()

        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * StartedLoading is emitted first. onErrorReturn sits after startWith, so on failure the
     * loading flag is already set and the error effect clears it in reduce(). The failure is
     * wrapped with the CONTACT_US_BUILD_FORM_URL code.
     */
    private fun resolveSendEmailAction() = contactUsInteractor
        .buildEmailTemplate()
        .map<SupportAction> { BuildEmailTemplateFinishedWithSuccess(it) }
        .toObservable()
        .startWith(StartedLoading)
        .onErrorReturn { BuildEmailTemplateFinishedWithError(SandboxErrorCode.CONTACT_US_BUILD_FORM_URL.wrap(it)) }

    /**
     * Same shape as resolveSendEmailAction, but it fetches the troubleshooting form URL and feeds
     * wireBuildTroubleshootingForumUrlSuccess.
     */
    private fun resolveContactUsAction() = contactUsInteractor
        .getTroubleshootingFormUrl()
        .map<SupportAction> { BuildTroubleshootingFormUrlFinishedWithSuccess(it) }
        .toObservable()
        .startWith(StartedLoading)
        .onErrorReturn { BuildTroubleshootingFormUrlFinishedWithError(SandboxErrorCode.CONTACT_US_BUILD_FORM_URL.wrap(it)) }

    /**
     * The resolved forum URL is paired with the given event tag, and wireResolveUrlSuccess opens
     * it.
     */
    private fun resolveForumAction(event: String) = supportInteractor
        .resolveForumUrl()
        .map<SupportAction> { ResolveUrlFinishedWithSuccess(it, event) }
        .toObservable()
        .startWith(StartedLoading)
        .onErrorReturn { ResolveUrlFinishedWithError(SandboxErrorCode.OTHER_RESOLVE_FORUM_URL.wrap(it)) }

    /**
     * The loaded item carries the event and replace flag, and wireResolveSupportItemSuccess then
     * routes it by its type.
     */
    private fun resolveFaqAction(resId: Int, event: String, replace: Boolean) =
        supportInteractor.getSupportItem(resId)
            .map<SupportAction> { ResolveSupportItemFinishedWithSuccess(it, event, replace) }
            .toObservable()
            .startWith(StartedLoading)
            .onErrorReturn { ResolveSupportItemFinishedWithError(SandboxErrorCode.OTHER_RESOLVE_SUPPORT_ITEM.wrap(it)) }

    /**
     * The endpoint's key is looked up inside support_help_structure; the found item is tagged
     * HELP_EVENT and follows the same success path as FAQ items.
     */
    private fun resolveHelpAction(endpoint: SupportDestination.Help.HelpDestination, replace: Boolean) =
        supportInteractor.findSupportItem(R.xml.support_help_structure, endpoint.key)
            .map<SupportAction> { ResolveSupportItemFinishedWithSuccess(it, HELP_EVENT, replace) }
            .toObservable()
            .startWith(StartedLoading)
            .onErrorReturn { ResolveSupportItemFinishedWithError(SandboxErrorCode.OTHER_RESOLVE_SUPPORT_ITEM.wrap(it)) }
}
