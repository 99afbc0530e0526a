/*
 * Callback that receives a new integer rating together with an approves flag.
 */
package com.yandex.dalveto.androidapp.common;

public interface OnRatingChangedListener {
    void onRatingChanged(int rating, boolean approves);
}
