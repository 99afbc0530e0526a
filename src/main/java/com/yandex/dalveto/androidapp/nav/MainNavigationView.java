/*
 * Shows the worker's avatar, name, blocked balance and balance in the navigation drawer header and
 * keeps them current while the view is on screen. The constructor fills the injected fields from
 * the worker component and inflates the header, whose four child views the render methods write
 * to. Attaching to a window subscribes to worker updates, which are delayed, moved to the main
 * thread and passed to renderWorker; detaching disposes that subscription. Inset changes move the
 * header down by the top system inset.
 */
package com.yandex.dalveto.androidapp.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.navigation.NavigationView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.common.AvatarImageURLView;
import com.yandex.dalveto.androidapp.resources.UserDataResolver;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import reporting.ErrorReporter;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import com.yandex.dalveto.androidapp.retention.RetentionEvent;
import com.yandex.dalveto.androidapp.retention.RetentionEventReporter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public class MainNavigationView extends NavigationView {

    private AvatarImageURLView avatarImageView;
    private TextView userNameTextView;
    private TextView blockedBalanceTextView;
    private TextView balanceTextView;

    /**
     * Starts as an already disposed handle, so a detach without a prior attach can call dispose()
     * without a null check; each attach replaces it.
     */
    private Disposable subscription = Disposables.disposed();

    private View headerView;
    /**
     * These fields are package-private so the members injector in this package can assign them;
     * they stay null if setupDependencies finds no worker component.
     */
    MoneyFormatter moneyFormatter;

    WorkerManager workerManager;

    ExperimentsInteractor experimentsInteractor;

    UserDataResolver userDataResolver;


    public MainNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dependencies are injected first; the header is inflated next so headerView is set before
        // any inset callback reads it.
        setupDependencies();
        setupHeaderView();
        setFitsSystemWindows(true);
        // A null tint list makes the menu icons draw in their own colors instead of a shared tint.
        setItemIconTintList(null);
    }

    private void renderAvatar(Worker worker) {
        String avatarUrl = worker.getAvatarUrl();
        avatarImageView.setSrc(avatarUrl);
    }

    private void renderBalance(Worker worker) {
        BigDecimal balance = worker.getBalance();
        balanceTextView.setText(moneyFormatter.format(balance));

        // compareTo, unlike equals, ignores scale, so 0.00 counts as zero; a balance of 0.01
        // reports the event, while 0 or -5 do not. The event is sent on every positive update this
        // view renders.
        if (balance.compareTo(BigDecimal.ZERO) > 0) {
            RetentionEventReporter.Companion.forContext(getContext()).report(RetentionEvent.FIRST_GREEN_BALANCE);
        }
    }

    private void renderBlockedBalance(Worker worker) {
        BigDecimal blockedBalance = worker.getBlockedBalance();
        blockedBalanceTextView.setText(moneyFormatter.format(blockedBalance));
    }

    private void renderUserName(Worker worker) {
        String name = worker.getMainMenuIdentifier(userDataResolver);
        userNameTextView.setText(name);
    }

    private void renderWorker(Worker worker) {
        renderAvatar(worker);
        renderUserName(worker);
        renderBlockedBalance(worker);
        // Balance is rendered last, so the retention report happens after the other header fields
        // are set.
        renderBalance(worker);
    }

    private void setupDependencies() {
        WorkerComponent workerComponent = DalvetoApplication.getInjectManager().getWorkerComponent();
        // With no worker component, injection is skipped and every injected field stays null.
        if (workerComponent != null) {
            workerComponent.inject(this);
        }
    }

    private void setupHeaderView() {
        headerView = inflateHeaderView(R.layout.main_nav_header);
        avatarImageView = headerView.findViewById(R.id.avatar);
        userNameTextView = headerView.findViewById(R.id.user_name);
        blockedBalanceTextView = headerView.findViewById(R.id.blocked_balance);
        balanceTextView = headerView.findViewById(R.id.balance);
    }

    private Disposable subscribeToWorkerUpdates() {
        // delay moves emissions onto RxJava's computation scheduler by default, so observeOn
        // brings each worker back to the main thread before any view is touched. Each update
        // arrives 100 ms late. An error goes to ErrorReporter and ends the stream, so no further
        // updates render until the view is attached again.
        return workerManager.workerUpdates()
                .delay(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::renderWorker, ErrorReporter::report);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribes anew on every attach; the previous handle was disposed on the last detach.
        subscription = subscribeToWorkerUpdates();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops updates once the view leaves the window, so renderWorker no longer runs for a
        // detached view.
        subscription.dispose();
    }

    @Override
    protected void onInsetsChanged(@NonNull WindowInsetsCompat insets) {
        // Only the top padding follows the inset: a 24 px status bar gives the header 24 px of top
        // padding, while the other sides keep their current values.
        super.onInsetsChanged(insets);
        //인셋이 변경되면 상단 패딩 조정
        headerView.setPadding(headerView.getPaddingLeft(), insets.getSystemWindowInsetTop(),
                headerView.getPaddingRight(), headerView.getPaddingBottom());
    }
}
