/*
 * Loads more history transactions for MoneyWithdrawFragment when its list is scrolled near the
 * end. It keeps the page offset in the fragment through that class's static accessors and sends
 * failures to the fragment's error handler.
 */
package com.yandex.dalveto.androidapp.money.activities;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yandex.dalveto.androidapp.common.EndlessScrollListener;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import cache.CacheMode;

import io.reactivex.internal.functions.Functions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.uber.autodispose.AutoDispose;

class MoneyWithdrawFragment$1 extends EndlessScrollListener {
    final MoneyWithdrawFragment fragment;

    MoneyWithdrawFragment$1(MoneyWithdrawFragment fragment, int threshold) {
        super(threshold);
        this.fragment = fragment;
    }

    /**
     * The argument is ignored; the current row count serves as the offset. With 20 rows and a
     * stored offset of 0, it stores 20 and loads from 20; later scrolls while the count is still
     * 20 return at the check, so each offset is requested only once. The listener stays disabled
     * from subscribe until the load completes, fails or is disposed with the fragment's lifecycle.
     * The self-employed status comes only from cached identification data.
     */
    @Override
    protected void loadMore(int i) {
        int t = MoneyWithdrawFragment.countHistoryTransactions(this.fragment);
        if (MoneyWithdrawFragment.getHistoryTransactionsOffset(this.fragment) == t) {
            return;
        }
        MoneyWithdrawFragment.setHistoryTransactionsOffset(this.fragment, t);
        this.fragment.fiscalInteractor.identificationStatus(CacheMode.ONLY_IF_CACHED).flatMapCompletable(
                status -> MoneyWithdrawFragment.loadHistoryTransactions(this.fragment,
                        MoneyWithdrawFragment.getHistoryTransactionsOffset(this.fragment),
                        status.getSelfEmployedStatus()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> disable())
                .doFinally(this::enable)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.fragment))).subscribe(Functions.EMPTY_ACTION,
                error -> MoneyWithdrawFragment.handleError(this.fragment, error, InteractorError.LOAD_MORE_ONSCROLL));
    }
}
