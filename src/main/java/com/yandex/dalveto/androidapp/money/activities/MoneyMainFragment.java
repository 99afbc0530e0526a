/*
 * Hosts the money section as two swipeable tabs, withdrawals first and incomes second, and keeps
 * the toolbar title showing the worker's current balance. While started, it subscribes to worker
 * updates on the main thread and rewrites the title on each one; onStop disposes that subscription
 * and removes any app-bar notice. In a sandbox environment onStart also shows an error
 * notification naming the installed app. onResume and getTitle read the worker directly, so the
 * title is correct even before any update arrives.
 */
package com.yandex.dalveto.androidapp.money.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.TabsContentFragment;
import com.yandex.dalveto.androidapp.common.FragmentTab;
import com.yandex.dalveto.androidapp.common.ViewPagerAdapter;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.tasks.ErrorAppBarNotification;
import com.yandex.dalveto.androidapp.utils.FragmentExtensionsKt;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils;

import java.util.Locale;

import javax.inject.Inject;

import appinstalls.AppInstallsInteractor;
import appinstalls.MarketType;

import mainthread.MainThreadSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import reporting.ErrorReporter;

public class MoneyMainFragment extends TabsContentFragment {

    /**
     * Starts as an empty disposable so onStop can dispose it without a null check even if no
     * subscription was made; each onStart replaces it with a live one.
     */
    private Disposable balanceSubscription = Disposables.empty();

    @Inject
    WorkerManager workerManager;

    @Inject
    EnvironmentUtils environmentUtils;

    @Inject
    MoneyFormatter moneyFormatter;

    @Inject
    AppInstallsInteractor appInstallsInteractor;

    @Override
    public void onCreate(Bundle savedInstanceState, @NonNull WorkerComponent workerComponent) {
        super.onCreate(savedInstanceState, workerComponent);
        setupWithInjections(workerComponent);
    }

    @SuppressLint("AutoDispose")
    private void attachBalanceListener() {
        // Updates are moved to the main thread because updateTitleWithBalance changes the UI.
        balanceSubscription = workerManager
                .workerUpdates()
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(this::updateTitleWithBalance);
    }

    private void detachBalanceListener() {
        balanceSubscription.dispose();
    }

    @Override
    public void onStart() {
        super.onStart();
        attachBalanceListener();

        // The sandbox notice is set on each start and removed in onStop, so each start/stop pair
        // adds and clears it once.
        if (environmentUtils.isSandbox()) {
            setAppBarNotification(new ErrorAppBarNotification(getContext(),
                    getContext().getString(R.string.error_sandbox_notification,
                            appInstallsInteractor.getAppInfo(MarketType.DALVETO).getName(getContext()))));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        detachBalanceListener();
        removeAppBarNotification();
    }

    @Override
    protected void setupWithInjections(@NonNull WorkerComponent component) {
        component.inject(this);
    }

    @NonNull
    @Override
    protected ViewPagerAdapter createAdapter() {
        return new ViewPagerAdapter(
                getChildFragmentManager(),
                new FragmentTab(MoneyWithdrawFragment::newInstance, getString(R.string.money_withdrawal_tab_title)),
                new FragmentTab(MoneyIncomeFragment::newInstance, getString(R.string.money_income_tab_title))
        );
    }

    @Override
    protected void setupTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setCustomView(R.layout.tab_item_common);
    }

    @Override
    protected ViewPager.OnPageChangeListener createOnPageChangeListener() {
        return new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // the incomes tab was opened
                if (position == 1) {
                    ErrorReporter.report("run_incomes");
                }
            }
        };
    }

    public static MoneyMainFragment getNewInstance() {
        return new MoneyMainFragment();
    }

    @Override
    public String getTitle() {
        return getTitleWithBalance(workerManager.getWorker());
    }

    private void updateTitleWithBalance(@NonNull Worker worker) {
        // An update can arrive after the fragment has left its activity; this check keeps setTitle
        // and getString from running without a host.
        if (getActivity() != null) {
            FragmentExtensionsKt.setTitle(this, getTitleWithBalance(worker));
        }
    }

    private String getTitleWithBalance(@NonNull Worker worker) {
        // For example, a title string of "Money" and a balance the formatter renders as "12.50"
        // give "Money: 12.50".
        return String.format(Locale.getDefault(), "%s: %s",
                getString(R.string.money_main_title),
                moneyFormatter.format(worker.getBalance()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the worker held now, picking up balance changes that happened while the
        // subscription was disposed.
        updateTitleWithBalance(workerManager.getWorker());
    }
}
