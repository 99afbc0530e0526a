package com.yandex.dalveto.androidapp.dialogs.common;

import android.content.DialogInterface;

import com.yandex.dalveto.androidapp.utils.Consumer;

/**
 * Interface of the meta data which is accessible for all meta.
 *
 * DialogMeta stores a consumer which will dismiss the dialog
 * and a boolean flag to specify if this consumer should be called when button is clicked.
 *
 * You can define how to dismiss the dialog using
 * {@link DialogMeta#dismissConsumer()}.
 *
 * Default dialogs dismissing behaviour is {@code dialog.dismiss()} which simply dismisses them as they are.
 */
interface DialogMeta {

    /**
     * Says how the dialog closes itself after a button click. It is called with the dialog itself.
     */
    Consumer<DialogInterface> dismissConsumer();

    /**
     * When false, buttons only run their listeners and the dialog stays open.
     */
    boolean dismissOnButtonClick();
}
