/*
 * Shows a menu-item count that follows UnreadMessagesBadgeCountUpdatesUseCase. Attaching the view
 * subscribes and detaching it disposes the subscription. Each value arrives on the main thread, is
 * stored in count and redrawn through update().
 */
package com.yandex.dalveto.androidapp.messages.presentation;

import android.content.Context;

import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.UnreadMessagesBadgeCountUpdatesUseCase;
import com.yandex.dalveto.androidapp.tasks.MenuItemCountView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

/**
 * Badge with the count of unread message threads, following the count while the view is attached.
 */
public class UnreadMessagesCountView extends MenuItemCountView {

    @Inject
    UnreadMessagesBadgeCountUpdatesUseCase unreadMessagesBadgeCountUpdatesUseCase;

    /**
     * Starts out disposed, so onDetachedFromWindow can dispose it even when no subscription was
     * made.
     */
    private Disposable subscription = Disposables.disposed();

    private int count;

    public UnreadMessagesCountView(final Context context) {
        super(context);
        // Injection runs in the constructor, so the use case is set before onAttachedToWindow
        // reads it.
        DalvetoApplication.getInjectManager().getWorkerComponent().inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        subscription = unreadMessagesBadgeCountUpdatesUseCase.unreadMessagesCountUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unreadCount -> {
                    count = unreadCount;
                    update();
                }, error -> { });
    }

    @Override
    protected void onDetachedFromWindow() {
        subscription.dispose();
        super.onDetachedFromWindow();
    }

    @Override
    protected int getCount() {
        return count;
    }
}
