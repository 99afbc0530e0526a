/*
 * Asynchronous contract for reading and changing a set of web view tabs, each addressed by an
 * integer position. No method returns a value; each reports its outcome through callbacks. The two
 * reads pass their result to onSuccess, the changes call a no-argument onSuccess, and a failure
 * goes to onError with its Throwable. createTabs takes a whole list plus the position of the
 * current tab, while addTab, updateTab, refreshTab, removeTab and selectTab each act on one
 * position.
 */
package com.yandex.dalveto.androidapp.task.workspace.view;

import com.yandex.dalveto.androidapp.task.workspace.view.impl.tabs.WebViewTabInfo;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface WebViewTabsServiceView {

    void getCurrentTabs(Function1<? super List<WebViewTabInfo>, Unit> onSuccess, Function1<? super Throwable, Unit> onError);
    void getCurrentTabPosition(Function1<? super Integer, Unit> onSuccess, Function1<? super Throwable, Unit> onError);

    void addTab(WebViewTabInfo tabInfo, int position, boolean selected,
                Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError);
    void updateTab(WebViewTabInfo tabInfo, int position,
                   Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError);
    void refreshTab(int position,
                    Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError);
    void removeTab(int position,
                   Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError);
    void selectTab(int position,
                   Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError);
    void createTabs(List<WebViewTabInfo> tabInfoList, int currentTabPosition,
                    Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError);

}
