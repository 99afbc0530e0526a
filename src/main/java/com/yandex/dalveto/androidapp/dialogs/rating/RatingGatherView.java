/*
 * Operations the presenter needs from the dialog: an error view, the average grade or null as the
 * result, dismissal, the loading indicator used while submitting, and texts set from the call
 * place.
 */
package com.yandex.dalveto.androidapp.dialogs.rating;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.LongRunningActionListener;

interface RatingGatherView {

    StandardErrorsView createStandardErrorView();

    void dialogResult(@Nullable final Double result);

    void dismiss();

    LongRunningActionListener getLoadingViewSwitcher();

    void initViews(@NonNull CallPlace callPlace);

}
