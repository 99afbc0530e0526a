/*
 * Checks that a bookmark notification handler recreated from its saved Bundle still finishes the
 * step the user left for system settings. The stub interactor, requester and holder are anonymous
 * classes: the requester always answers WentToSettings, and the interactor records only the
 * arguments of userWentBackFromSettings. One handler runs the request and saves its state. A
 * second handler, which shares nothing with the first but the Bundle, restores that state and gets
 * the activity result, and this must lead to exactly one recorded call.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks.notifications;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.dalveto.androidapp.notifications.tracking.domain.entity.NotificationStatus;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.RequiermentRequester;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.StepKey;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.UserInteractionResult;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.DialogHolder;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors.BookmarkedNotificationInteractor;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors.BookmarksNotificaitonsInitialState;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.requesters.BookmarkedAndroidNotificationsRequiermentRequester;
import com.yandex.dalveto.androidapp.utils.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookmarkedNotificationHandlerTest {

    @Test
    public void theStepLeftForSystemSettingsIsResolvedAfterTheScreenIsRecreated() {
        // The requester's Companion object serves as the step key, the same value that the
        // requester reports and the assertion expects.
        StepKey notificationsStep = BookmarkedAndroidNotificationsRequiermentRequester.Companion;
        BookmarksNotificaitonsInitialState initialState = new BookmarksNotificaitonsInitialState(
                true, NotificationStatus.DISABLED, NotificationStatus.ENABLED);
        // Collects the step and then the state in call order, so the final comparison also catches
        // extra or repeated calls.
        List<Object> wentBack = new ArrayList<>();
        BookmarkedNotificationInteractor interactor = new BookmarkedNotificationInteractor() {
            @Override
            public Completable enablePushNotifications() {
                return Completable.complete();
            }

            @Override
            public Single<Optional<Boolean>> bookmarksPushNotificationsEnabled() {
                return Single.just(Optional.empty());
            }

            @Override
            public Completable checkNotificationsState(boolean isInitialRequest) {
                return Completable.complete();
            }

            @Override
            public Disposable userWentBackFromSettings(StepKey fromStep, BookmarksNotificaitonsInitialState state) {
                wentBack.add(fromStep);
                wentBack.add(state);
                // An already-disposed Disposable, so the handler has no work to cancel.
                return Disposables.disposed();
            }
        };
        RequiermentRequester requester = new RequiermentRequester() {
            @Override
            public StepKey getStepKey() {
                return notificationsStep;
            }

            @Override
            public Single<UserInteractionResult> request() {
                return Single.just(new UserInteractionResult.WentToSettings(notificationsStep));
            }
        };
        BookmarkedNotificationContainerHolder holder = new BookmarkedNotificationContainerHolder() {
            @Override
            public RequiermentRequester startCompositeBookmarkedRequirementRequester(boolean isInitialRequest) {
                return requester;
            }

            @Override
            public void setActivity(AppCompatActivity activity, DialogHolder dialogHolder) {
            }

            @Override
            public void removeAcitivity() {
            }
        };

        BookmarkedNotificationHandler handler = new BookmarkedNotificationHandler(() -> interactor, holder);
        // blockingGet waits until the request ends with WentToSettings, the case in which the
        // handler has to keep the step and the initial state.
        handler.startCompositeBookmarkedRequirementRequester(initialState, true).blockingGet();
        Bundle saved = new Bundle();
        handler.saveState(saved);

        // A fresh handler over the same stubs stands for the one built after the screen is
        // recreated; only the Bundle carries state across.
        BookmarkedNotificationHandler recreated = new BookmarkedNotificationHandler(() -> interactor, holder);
        recreated.restoreState(saved);
        // The notifications requester's request code, as the system would return it after the
        // settings screen.
        recreated.handleOnActivityResult(BookmarkedAndroidNotificationsRequiermentRequester.DALVETO_NOTIFICATIONS_REQUEST_CODE);

        assertEquals(Arrays.asList(notificationsStep, initialState), wentBack);
    }
}
