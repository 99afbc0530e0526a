/*
 * Callbacks from the notifications screen to its presenter: the view was resumed, or the
 * transports screen was canceled, together with the flag it returned.
 */
package com.yandex.dalveto.androidapp.settings.notifications.main;

public interface NotificationsPresenter {
    
    void onViewResumed();
    
    void onTransportViewCanceled(boolean pendingDelete);
}
