/*
 * Lets SupportPresenter drive its screen through loading indicators, error display, and a
 * lifecycle-bound converter for Rx subscriptions.
 */
package com.yandex.dalveto.androidapp.support.main;

import com.uber.autodispose.AutoDisposeConverter;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;

public interface SupportView {

    void hideLoading();

    void showLoading();

    void showCommonError();

    void showNoConnectionError();

    <T> AutoDisposeConverter<T> bindToLifecycle();

    StandardErrorsView standardErrorView();

}
