/*
 * Declares what the tax-confirmation presenter can do to its screen: toggle controls, and show
 * loading, dialogs, URLs and errors.
 */
package com.yandex.dalveto.androidapp.tasks.available.taxes;

interface ConfirmTaxesView {

    void enableButton();

    void disableButton();

    void disableCheckbox();

    void showAcceptedTaxDialog();

    void showLoading();

    void hideLoading();

    void showExtUrl(String url);

    void showUnknownError();
}
