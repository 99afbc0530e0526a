/*
 * Builds the rating hint tooltip below a given anchor and draws it into a container the caller
 * passes. The OK button records HINT_RATING as shown and then runs the close callback, and hide
 * results go to HintsTracker.processHintResult. The scroll-listener consumer given to the
 * constructor is handed to addTranslationOnScroll for every tooltip built here.
 */
package com.yandex.dalveto.androidapp.support.hints;

import android.content.Context;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.ViewTooltip;
import com.yandex.dalveto.androidapp.utils.Consumer;

import static com.yandex.dalveto.androidapp.support.hints.HintsEvent.HINT_RATING;

class RatingTooltips {

    private final Context context;
    private final Fragment fragment;
    private final Consumer<AbsListView.OnScrollListener> scrollListenerConsumer;

    RatingTooltips(Fragment fragment, Consumer<AbsListView.OnScrollListener> scrollListenerConsumer) {
        this.context = fragment.getContext();
        this.fragment = fragment;
        this.scrollListenerConsumer = scrollListenerConsumer;
    }

    /**
     * childrenContainer may be null, because RatingTooltipsManager passes null when the loaded
     * rating view is not a ViewGroup.
     */
    public ViewTooltip.TooltipView showRatingTooltip(View view, ViewGroup childrenContainer, OnHintCloseCallback callback) {
        return ViewTooltip.on(fragment, view)
                .position(ViewTooltip.Position.BOTTOM)
                .setTitle(R.string.tooltip_rating_title)
                .setDescription(R.string.tooltip_rating_description)
                .setButtonListener(buttonView -> {
                    HintsTracker.setShown(context, HINT_RATING);
                    callback.onClose();
                })
                .addOnHideListener(resultState -> HintsTracker.processHintResult(resultState, HINT_RATING))
                .setButtonText(R.string.tooltip_button_ok)
                .applyDefaults(context)
                .addTranslationOnScroll(scrollListenerConsumer)
                .show(childrenContainer);
    }
}
