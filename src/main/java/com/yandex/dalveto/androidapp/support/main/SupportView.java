package com.yandex.dalveto.androidapp.support.main;

import com.uber.autodispose.e_2;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;

/**
 * Contract the presenter drives. OthersSectionFragment implements it.
 */
public interface SupportView {

    void hideLoading();

    void showLoading();

    void showCommonError();

    void showNoConnectionError();

    <T> e_2<T> bindToLifecycle();

    StandardErrorsView standardErrorView();

}
