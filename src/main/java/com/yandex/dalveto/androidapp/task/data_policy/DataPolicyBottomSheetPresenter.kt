/*
 * Drives a bottom sheet that shows a project's personal-data policy and records whether the user
 * accepts or declines it. On connect, the presenter loads the task suite pool named by the input,
 * keeps its project id and policy version, reports a "shown" event and pushes an UpdateDataPolicy
 * action that reduce copies into the state. Clicks on the sheet's buttons only open a confirmation
 * dialog. Confirming in that dialog reports the choice, calls updateDataPolicy with true or false,
 * and emits StartTask, CloseBottomSheet or ShowError. The load subscription writes projectId and
 * policyVersion, and both confirmation handlers read them.
 */
package com.yandex.dalveto.androidapp.task.data_policy

import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager
import reporting.ErrorReporter
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

internal class DataPolicyBottomSheetPresenter(
    private val taskSuitePoolsManager: TaskSuitePoolsManager,
    private val taskSuitePoolProvider: TaskSuitePoolProvider,
    private val dataPolicyBottomSheetInput: DataPolicyBottomSheetInput,
    mainScheduler: Scheduler
) : BasePresenter<
    DataPolicyBottomSheetAction,
    DataPolicyBottomSheetState,
    DataPolicyBottomSheetEvent
    >(mainScheduler = mainScheduler) {

    // Pushes a default state before anything has loaded; reduce fills in the policy fields only
    // when an UpdateDataPolicy action arrives.
    init {
        states.accept(DataPolicyBottomSheetState())
    }

    // Filled from the loaded pool. Until that arrives, this and policyVersion hold 0, and the
    // dialog handlers ignore clicks.
    private var projectId: Long = 0

    // Sent with projectId in every report and in each updateDataPolicy call.
    private var policyVersion: Int = 0

    // All subscriptions go into one CompositeDisposable, so disposing the returned value stops all
    // of them together, including the base presenter's own wiring.
    override fun onConnect(): Disposable = CompositeDisposable().apply {
        add(super.onConnect())
        add(observePersonalDataPolicy())
        add(observeBottomSheetClickAcceptButton())
        add(observeBottomSheetClickDeclineButton())
        add(observeAcceptDialogClickAcceptButton())
        add(observeDeclineDialogClickDeclineButton())
    }

    // Field writes and the action dispatch run on mainScheduler. If loading fails, ShowError is
    // emitted and projectId stays 0, so the confirmation handlers keep ignoring clicks.
    private fun observePersonalDataPolicy(): Disposable =
        taskSuitePoolProvider.provideLocalOrRemoteRx(dataPolicyBottomSheetInput.taskSuitePoolId)
            .observeOn(mainScheduler)
            .subscribe({
                // Set before the report so that the "shown" event carries the loaded values rather
                // than zeros.
                projectId = it.projectId
                policyVersion = it.getDataPolicyVersion()
                ErrorReporter.report(
                    "project_privacy_policy_shown",
                    mapOf(
                        Pair("project_id", projectId),
                        Pair("policy_version", policyVersion)
                    )
                )
                // The data goes through actions instead of into state directly, so reduce remains
                // the only place where state changes.
                actions.accept(
                    DataPolicyBottomSheetAction.SideEffect.UpdateDataPolicy(
                        policyUrl = it.getDataPolicyUrl(),
                        legalName = it.getDataPolicyLegalName(),
                        legalAddress = it.getDataPolicyLegalAddress(),
                        typeOfData = it.getDataPolicyTypeOfData(),
                        additionalTypeOfDataInfo = it.getDataPolicyAdditionalTypeOfDataInfo(),
                        purposeOfCollection = it.getDataPolicyPurposeOfCollection(),
                        endOfProcessing = it.getDataPolicyEndOfProcessing(),
                        contactEmail = it.getDataPolicyContactEmail()
                    )
                )
            }, { events.accept(DataPolicyBottomSheetEvent.ShowError) })

    // Nothing is saved here. The choice is stored only after the user confirms in the accept
    // dialog.
    private fun observeBottomSheetClickAcceptButton(): Disposable =
        actions.ofType(DataPolicyBottomSheetAction.UiEvent.BottomSheetClickAcceptButton::class.java)
            .map { DataPolicyBottomSheetEvent.OpenAcceptDataPolicyDialogBottomSheet }
            .subscribe { events.accept(it) }

    private fun observeBottomSheetClickDeclineButton(): Disposable =
        actions.ofType(DataPolicyBottomSheetAction.UiEvent.BottomSheetClickDeclineButton::class.java)
            .map { DataPolicyBottomSheetEvent.OpenDeclineDataPolicyDialogBottomSheet }
            .subscribe { events.accept(it) }

    // flatMapSingle starts a separate report and update for each confirmation click. onErrorReturn
    // turns a failed update into ShowError, so the stream stays alive and a later click can retry.
    private fun observeAcceptDialogClickAcceptButton(): Disposable =
        actions.ofType(DataPolicyBottomSheetAction.UiEvent.AcceptDialogClickAcceptButton::class.java)
            .filter { projectId != 0L }
            .flatMapSingle {
                ErrorReporter.report(
                    "project_privacy_policy_accepted",
                    mapOf(
                        Pair("project_id", projectId),
                        Pair("policy_version", policyVersion)
                    )
                )
                // For example, with projectId 42 and version 3 this calls updateDataPolicy(42, 3,
                // true), and its completion is mapped to StartTask.
                taskSuitePoolsManager.updateDataPolicy(
                    projectId,
                    policyVersion,
                    true
                )
                    .toSingle<DataPolicyBottomSheetEvent> { DataPolicyBottomSheetEvent.StartTask }
                    .onErrorReturn { DataPolicyBottomSheetEvent.ShowError }
            }
            .observeOn(mainScheduler)
            .subscribe { events.accept(it) }

    // Works like the accept path, but passes false and ends with CloseBottomSheet instead of
    // StartTask.
    private fun observeDeclineDialogClickDeclineButton(): Disposable =
        actions.ofType(DataPolicyBottomSheetAction.UiEvent.DeclineDialogClickDeclineButton::class.java)
            .filter { projectId != 0L }
            .flatMapSingle {
                ErrorReporter.report(
                    "project_privacy_policy_declined",
                    mapOf(
                        Pair("project_id", projectId),
                        Pair("policy_version", policyVersion)
                    )
                )
                taskSuitePoolsManager.updateDataPolicy(
                    projectId,
                    policyVersion,
                    false
                )
                    .toSingle<DataPolicyBottomSheetEvent> { DataPolicyBottomSheetEvent.CloseBottomSheet }
                    .onErrorReturn { DataPolicyBottomSheetEvent.ShowError }
            }
            .observeOn(mainScheduler)
            .subscribe { events.accept(it) }

    // UI click actions return the state unchanged, because the subscriptions above handle them as
    // events, not as state.
    override fun reduce(
        action: DataPolicyBottomSheetAction,
        state: DataPolicyBottomSheetState
    ): DataPolicyBottomSheetState = when (action) {
        is DataPolicyBottomSheetAction.SideEffect.UpdateDataPolicy -> state.copy(
            policyUrl = action.policyUrl,
            legalName = action.legalName,
            legalAddress = action.legalAddress,
            typeOfData = action.typeOfData,
            additionalTypeOfDataInfo = action.additionalTypeOfDataInfo,
            purposeOfCollection = action.purposeOfCollection,
            endOfProcessing = action.endOfProcessing,
            contactEmail = action.contactEmail
        )
        else -> state
    }
}
