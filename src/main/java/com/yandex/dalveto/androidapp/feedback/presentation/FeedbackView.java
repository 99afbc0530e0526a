/*
 * Operations the presenter calls on the feedback screen: switching between the start, positive and
 * negative rating layouts, showing loading and congratulations, opening intents and finishing, and
 * reading back the typed text and the button selections that form a Feedback.
 */
package com.yandex.dalveto.androidapp.feedback.presentation;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.common.SwitchableButton;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;

import java.util.List;

public interface FeedbackView {
    void settlePositiveRatingLayout();

    void settleNegativeRatingLayout();

    void settleStartLayout();

    StandardErrorsView createStandardErrorView();

    void openIntent(Intent intent);

    void finish();

    void setSendToPlayButtonText(@NonNull String text);

    void setAlternativeHintText(@NonNull String alternativeHint);

    String getUserFeedback();

    /**
     * Each pair holds a button name and whether that button is selected; the presenter keeps the
     * names of the selected buttons.
     */
    List<SwitchableButton.NameStatePair> getSwitchableButtonsNameStatePairList();

    void showLoading();

    void hideLoading();

    void showCongrats();
}
