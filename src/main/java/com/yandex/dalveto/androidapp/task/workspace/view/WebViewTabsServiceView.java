package com.yandex.dalveto.androidapp.task.workspace.view;

import com.yandex.dalveto.androidapp.task.workspace.view.impl.tabs.WebViewTabInfo;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.e0.c.l_2;
import kotlin.w;

/**
 * Tab operations return nothing directly. Results and failures arrive through the passed
 * callbacks.
 */
public interface WebViewTabsServiceView {

    void getCurrentTabs(l_2<? super List<WebViewTabInfo>, w> onSuccess, l_2<? super Throwable, w> onError);
    void getCurrentTabPosition(l_2<? super Integer, w> onSuccess, l_2<? super Throwable, w> onError);

    /**
     * position is a tab index. selected also makes the new tab the current one.
     */
    void addTab(WebViewTabInfo tabInfo, int position, boolean selected,
                Function0<w> onSuccess, l_2<? super Throwable, w> onError);
    void updateTab(WebViewTabInfo tabInfo, int position,
                   Function0<w> onSuccess, l_2<? super Throwable, w> onError);
    void refreshTab(int position,
                    Function0<w> onSuccess, l_2<? super Throwable, w> onError);
    void removeTab(int position,
                   Function0<w> onSuccess, l_2<? super Throwable, w> onError);
    void selectTab(int position,
                   Function0<w> onSuccess, l_2<? super Throwable, w> onError);
    /**
     * Replaces the tab set with tabInfoList and selects currentTabPosition.
     */
    void createTabs(List<WebViewTabInfo> tabInfoList, int currentTabPosition,
                    Function0<w> onSuccess, l_2<? super Throwable, w> onError);

}
