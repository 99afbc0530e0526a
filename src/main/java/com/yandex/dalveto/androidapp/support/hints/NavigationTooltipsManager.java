/*
 * Decides whether the balance tooltip appears in the navigation drawer by combining drawer state,
 * the latest hint update, and the worker's money and permission. handle, onDrawerOpened and
 * onDrawerDragged change isOpened or shouldShowHint and then call invalidate, which pushes a
 * boolean into a relay. The constructor's subscription drops repeated values, switches to the main
 * thread, and shows or removes the tooltip, and it is disposed with the activity lifecycle.
 */
package com.yandex.dalveto.androidapp.support.hints;

import com.uber.autodispose.AutoDispose;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.authority.UserAuthority;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintUpdateData;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class NavigationTooltipsManager extends BaseTooltipsManager {

    /**
     * The initial false reaches the subscriber on subscription and causes one removeActiveHint;
     * after that, distinctUntilChanged lets only changes through, so repeated invalidate calls
     * with the same result do nothing.
     */
    private final BehaviorRelay<Boolean> hintVisibilitySubject = BehaviorRelay.createDefault(false);

    private final WorkerManager workerManager;

    private boolean isOpened = false;
    private boolean shouldShowHint = false;

    public NavigationTooltipsManager(
            final WorkerManager workerManager, final AppCompatActivity activity, final ViewGroup tooltipLayout,
            final View navigationHeaderView, final HintController hintController) {
        this.workerManager = workerManager;
        final NavigationTooltips navigationTooltips = new NavigationTooltips(activity, tooltipLayout, hintController);
        hintVisibilitySubject
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                .subscribe(shouldShow -> {
                    if (shouldShow) {
                        // The balance view is looked up in the header at show time, not in the
                        // constructor.
                        final View balanceView = navigationHeaderView.findViewById(R.id.balance_slash);
                        setActiveTooltip(navigationTooltips.showMoneyTooltip(balanceView));
                    } else {
                        removeActiveHint();
                    }
                });
    }

    /**
     * While the drawer is closed only false is pushed. A handle() call made then also records
     * shouldShowHint for the next open.
     */
    private void invalidate() {
        if (isOpened) {
            // Example: with the drawer open and the hint requested, a worker who has money but
            // lacks U_TRANSACTIONS_CREATE yields false, so the tooltip stays hidden.
            hintVisibilitySubject.accept(shouldShowHint && workerManager.workerHasSomeMoney(false)
                    && workerManager.getWorker().issued(UserAuthority.U_TRANSACTIONS_CREATE));
        } else {
            hintVisibilitySubject.accept(false);
        }
    }

    private void setOpened(boolean opened) {
        isOpened = opened;
        invalidate();
    }

    public void handle(HintUpdateData updateData) {
        // Recorded before invalidate, so a later drawer open still sees the latest request.
        shouldShowHint = updateData.shouldShow(HintsEvent.HINT_MONEY);
        invalidate();
    }

    public void onDrawerOpened() {
        setOpened(true);
    }

    /**
     * Dragging marks the drawer closed, so the invalidate that follows pushes false.
     */
    public void onDrawerDragged() {
        setOpened(false);
    }
}
