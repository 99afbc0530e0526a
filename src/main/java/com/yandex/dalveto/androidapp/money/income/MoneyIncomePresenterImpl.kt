/*
 * Drives the income screen: it shows what the local database holds at once, then syncs incomes
 * from the server and reloads the database when the sync completes. Every Rx chain goes into one
 * CompositeDisposable that is cleared when the view is destroyed. Only a user refresh reports
 * connection errors; the automatic sync on resume hides them.
 */
package com.yandex.dalveto.androidapp.money.income

import io.reactivex.rxkotlin.subscribeBy
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.money.income.model.IncomeItem
import com.yandex.dalveto.androidapp.money.income.model.MoneyIncomeModel
import com.yandex.dalveto.androidapp.money.income.model.MoneyIncomeModelImpl
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

class MoneyIncomePresenterImpl(
    private val view: MoneyIncomeView,
    injector: WorkerComponent
) : MoneyIncomePresenter {

    private val subscriptions = CompositeDisposable()
    private val model: MoneyIncomeModel = MoneyIncomeModelImpl(injector)
    private val errorHandlers = StandardErrorHandlers(view.createStandardErrorView())

    override fun onViewCreated() {
        view.showEmpty()
    }

    override fun onViewResumed() {
        // Reading the database first puts stored rows on screen before the network call, which may
        // be slow or fail.
        updateViewFromDatabase()
        fetchRemoteAndUpdate(showNoConnection = false)
    }

    override fun onViewDestroyed() {
        subscriptions.clear()
    }

    private fun fetchRemoteAndUpdate(showNoConnection: Boolean) {
                // The loading switcher wraps the sync upstream of observeOn, and errors pass
                // through MONEY_INCOME_FETCH_REMOTE's wrapCompletable before the subscriber; on
                // completion the list is reloaded from the database.
                model.syncIncomes()
                    .compose(view.loadingViewSwitcher.asCompletableTransformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(SandboxErrorCode.MONEY_INCOME_FETCH_REMOTE.wrapCompletable())
                    .subscribeBy(
                { onFetchError(it, showNoConnection) },
                { onDatabaseUpdated() }
            ).addTo(subscriptions)

    }

    private fun onDatabaseUpdated() {
        updateViewFromDatabase()
    }

    private fun onFetchError(e: Throwable, showNoConnection: Boolean) {
        // Access-denied errors, and connection errors when they should not be shown, get an empty handler
        errorHandlers.handleWithOverride(e, { errorCategory: ErrorCategory ->
            val hideError = !showNoConnection && ErrorCategory.CONNECTION_ERRORS.contains(errorCategory)
            // For example, a connection error on resume (showNoConnection false) makes hideError
            // true and gets the empty consumer, while the same error after onRefresh returns null
            // here.
            if (errorCategory !== ErrorCategory.ACCESS_DENIED && !hideError) null else Functions.emptyConsumer()
        }, SandboxErrorCode.MONEY_INCOME_FETCH)
    }

    private fun onIncomeFromDatabaseFetched(list: List<IncomeItem>) {
        if(list.isEmpty()) {
            view.showEmpty()
            view.onListUpdated(null)
        } else {
            view.hideEmpty()
            view.onListUpdated(list)
        }
    }

    private fun updateViewFromDatabase() {
        val subscription = model
            .loadFromDatabase()
            .map { list: List<IncomeItem> ->
                if (list.isNotEmpty()) {
                    // The footer is appended only to a non-empty list, so three income rows become
                    // four with Footer last, while an empty database still arrives as an empty
                    // list and shows the empty state.
                    list + listOf(IncomeItem.Footer)
                } else {
                    list
                }
            }
            .onErrorResumeNext(SandboxErrorCode.MONEY_INCOME_UPDATE_VIEW_FROM_DATABASE.wrapSingle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { list: List<IncomeItem> -> onIncomeFromDatabaseFetched(list) },
                { e -> errorHandlers.handle(e, SandboxErrorCode.MONEY_INCOME_LOAD)}
            )
        subscription.addTo(subscriptions)
    }

    override fun onRefresh() {
        fetchRemoteAndUpdate(showNoConnection = true)
    }
}
