/*
 * Lists the user events the tax-confirmation presenter reacts to, from checkbox toggles to dialog
 * outcomes.
 */
package com.yandex.dalveto.androidapp.tasks.available.taxes;

interface ConfirmTaxesPresenter {

    void onConfirmButtonClicked();

    void onCheckBoxStateChanged(boolean isChecked);

    void onDetachedFromWindow();

    void onAfterEulaDialogSuccess();

    void onAfterEulaDialogCancel();
}
