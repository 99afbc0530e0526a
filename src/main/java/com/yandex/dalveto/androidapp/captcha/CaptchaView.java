/*
 * Operations CaptchaPresenter calls to draw the captcha dialog: image, countdown, input state and
 * titles, error messages, enabling controls and closing. createStandardErrorView is called once,
 * while the presenter is being constructed, to supply the shared error handlers' view.
 */
package com.yandex.dalveto.androidapp.captcha;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;

public interface CaptchaView {

    //CaptchaImage
    void setCaptchaImageUrl(String url);

    void clearUserInput();

    void hideKeyboard();

    void switchReloadButton(boolean isLoading);

    //Timer
    void setTimeToGo(long timeToGo);

    void startTimer(long millis);

    void stopTimer();

    //Methods concerned with UserInput
    void showEmptyInputError();

    void setNotActiveDivider();

    void setActiveDivider();

    void setDefaultTitle();

    void setIncorrectInputTitle();

    void showErrorRefreshingCaptcha();

    void showErrorSendingCaptcha();

    void enableUI();

    void disableUI();

    void closeView();
    StandardErrorsView createStandardErrorView();
}
