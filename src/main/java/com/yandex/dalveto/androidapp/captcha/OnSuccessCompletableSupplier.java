/*
 * Supplies the Completable given to SafeCaptchaModel as the success action.
 */
package com.yandex.dalveto.androidapp.captcha;

import io.reactivex.Completable;

public interface OnSuccessCompletableSupplier {
    Completable get();
}
