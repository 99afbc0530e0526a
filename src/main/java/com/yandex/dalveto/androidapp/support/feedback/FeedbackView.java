/*
 * Operations the presenter needs from the feedback screen: switching layouts, showing and hiding
 * loading, reading the selected buttons and the typed text, opening the store, and closing. It
 * also supplies a converter that ties streams to the screen's lifecycle.
 */
package com.yandex.dalveto.androidapp.support.feedback;

import com.uber.autodispose.AutoDisposeConverter;
import com.yandex.dalveto.androidapp.common.SwitchableButton;

import java.util.List;

interface FeedbackView {
    void finish();

    void finishWithCongrats();

    void settlePositiveRatingLayout();

    void settleNegativeRatingLayout();

    <T> AutoDisposeConverter<T> bindToLifecycle();

    /**
     * Each pair holds a button's name and its selected state. The presenter keeps only the names
     * of selected buttons.
     */
    List<SwitchableButton.NameStatePair> getSwitchableButtonsNameStatePairList();

    void showLoading();

    void hideLoading();

    String getUserFeedback();

    void openPlayUri();
}
