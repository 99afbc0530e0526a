package com.yandex.dalveto.androidapp.captcha;

import wf.b_2;

/**
 * Supplies the action that the presenter passes into SafeCaptchaModel.
 */
public interface OnSuccessCompletableSupplier {
    b_2 get();
}
