/*
 * Callbacks the dialog forwards: lifecycle events, cancel and outside tap, the four raw grades
 * from the submit button, and the restored arguments.
 */
package com.yandex.dalveto.androidapp.dialogs.rating;

import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace;

interface RatingGatherPresenter {

    void onCancel();

    void onViewCreated();

    void onViewDestroyed();

    void onOutsideDialogClick();

    void onPositiveButtonClicked(float commonGrade,
                                 float instructionGrade,
                                 float specificationGrade,
                                 float requesterCommunicationGrade);

    void onArgumentsRestored(final CallPlace callPlace, final long poolId, final long projectId);
}
