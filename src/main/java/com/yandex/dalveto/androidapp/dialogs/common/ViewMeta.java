package com.yandex.dalveto.androidapp.dialogs.common;

import android.content.DialogInterface;
import android.view.View;

/**
 * Interface which indicates that this class is a meta of some view.
 * Meta here means a data container that is used by a dialog.
 *
 * Meta can hold any data (plain objects, strings resources, and so on).
 * But in order to be used, its setup method should be called.
 * This method should get a specific view casted to an appropriate generic type and set all
 * its data to this view.
 *
 * Meta can then be used by some builder to construct a whole dialog.
 */
public interface ViewMeta<T extends View> {

    <D extends DialogInterface & DialogMeta> void setup(D dialog, T view);
}
