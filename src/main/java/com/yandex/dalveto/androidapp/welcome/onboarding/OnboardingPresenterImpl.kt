/*
 * Runs a five-page onboarding pager: on creation it sends the view its list items and decoration
 * icons, then turns page changes and button clicks into view updates and navigation. currentPage
 * is the shared cursor, and only onPageSelected writes it. Both the view and the next-button path
 * call onPageSelected. Next on the notifications page asks for notification permission and moves
 * on only when that request completes. Both ways out of onboarding persist it as shown first, and
 * onDestroy drops any request still in flight.
 */
package com.yandex.dalveto.androidapp.welcome.onboarding

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.di.DalvetoApplicationComponent
import com.yandex.dalveto.androidapp.welcome.onboarding.list.IncomeInfoOnboardingViewModel
import reporting.ErrorReporter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class OnboardingPresenterImpl(
    private val view: OnboardingView,
    injector: DalvetoApplicationComponent
) : OnboardingPresenter {

    private val model: OnboardingModel = OnboardingModelImpl(injector)

    private var currentPage = 0

    /**
     * The list order is the pager order: Notifications sits at index 2, and Quality, at lastIndex
     * 4, is the final page.
     */
    private val pages = listOf(
        OnboardingPage.Performance,
        OnboardingPage.CommonOnboardingPage.Tasks,
        OnboardingPage.CommonOnboardingPage.Notifications,
        OnboardingPage.CommonOnboardingPage.Street,
        OnboardingPage.CommonOnboardingPage.Quality
    )

    private val subscriptions = CompositeDisposable()

    /**
     * This flag lets skip avoid a second request after next on the notifications page has already
     * made one.
     */
    private var didRequestPostNotificationPermission = false

    init {
        // Items and icons come from the same list, so item i and icon i always match.
        view.submitList(pages.toUiData())
        view.setDecorationIcons(pages.map { it.decorationResId })
    }

    override fun onDestroy() {
        subscriptions.clear()
    }

    override fun onNextButtonClicked() {
        // Here the index is 2, so from page 2 the view shows page 3 only after the permission
        // request completes.
        val notificationsPageIndex = pages.indexOf(OnboardingPage.CommonOnboardingPage.Notifications)
        if (currentPage == notificationsPageIndex) {
            requestPostNotificationPermission {
                goToNextPageOrActivity()
            }
        } else {
            goToNextPageOrActivity()
        }
    }

    override fun onPageSelected(currentPage: Int) {
        this.currentPage = currentPage
        val page = pages.getOrNull(currentPage)
        // getOrNull turns an out-of-range index into the empty string instead of throwing.
        view.setButtonText(page?.buttonResId ?: R.string.empty)
        view.setSkipButtonVisibility(currentPage != pages.lastIndex)
    }

    override fun onSkipButtonClicked() {
        ErrorReporter.report("landing_skip_clicked", mapOf("page" to "$currentPage"))
        model.persistOnboardingShown()
        if (!didRequestPostNotificationPermission) {
            requestPostNotificationPermission(view::goToNextActivity)
        } else {
            view.goToNextActivity()
        }
    }

    private fun requestPostNotificationPermission(onGranted: () -> Unit = {}) {
        // The request counts as made once subscribed; the callback runs when it completes
        model.requestPostNotificationPermission()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { didRequestPostNotificationPermission = true }
            .doOnComplete(onGranted)
            .subscribe()
            .also { it.addTo(subscriptions) }
    }

    private fun goToNextPageOrActivity() {
        if (currentPage == pages.lastIndex) {
            ErrorReporter.report("landing_join_clicked")
            model.persistOnboardingShown()
            view.goToNextActivity()
        } else {
            ErrorReporter.report("langing_next_clicked", mapOf("page" to "$currentPage"))
            val position = currentPage + 1
            view.setCurrentPage(position)
            // onPageSelected is called directly so the button text and skip visibility follow the
            // move at once.
            onPageSelected(position)
        }
    }

    private fun List<OnboardingPage>.toUiData(): List<AdapterItem> = map {
        when (it) {
            is OnboardingPage.Performance -> IncomeInfoOnboardingViewModel
            is OnboardingPage.CommonOnboardingPage -> it.toUiData()
        }
    }
}
