/*
 * Writes the first message about a task to its requester. The text is trimmed, refused when empty,
 * and handed to createTaskThreadLocallyAsync; after that a forced sync is scheduled and the screen
 * closes. The task comes from the intent built by startIntent. The editor text is loaded from
 * MessageDraftRepository under draftId at setup and saved back on every pause.
 */
package com.yandex.dalveto.androidapp.messages.presentation.task

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.yandex.crowd.core.ui.view.LoadingView
import com.yandex.dalveto.androidapp.BaseWorkerActivity
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor
import com.yandex.dalveto.androidapp.messages.data.MessageDraftRepository
import com.yandex.dalveto.androidapp.messages.entity.MsgInterlocutor
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.utils.Connection
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import reporting.report
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts

/**
 * The first message to a task's requester, which opens a new thread about the task. Unsent text is
 * kept as a draft of the assignment.
 */
class MessagesTaskWriteActivity : BaseWorkerActivity() {

    private lateinit var loadingView: LoadingView
    private lateinit var submitButton: Button
    private lateinit var editText: EditText

    @Inject
    lateinit var messageThreadsInteractor: MessageThreadsInteractor

    @Inject
    lateinit var messageDraftRepository: MessageDraftRepository

    @Inject
    lateinit var languagesInteractor: LanguagesInteractor

    private lateinit var taskData: TaskMessageData

    private lateinit var errorHandlers: StandardErrorHandlers

    /**
     * Drafts of threads are kept under their positive local ids; a task's draft takes a negative
     * key made from its assignment, so the two never meet.
     */
    private val draftId: Long
        get() = -(taskData.assignmentId.hashCode().toLong() and Int.MAX_VALUE.toLong()) - 1

    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)

        setContentView(R.layout.messages_thread_write_activity)

        // The views are found before setupWithInjections, which writes the draft into editText; a
        // missing id throws.
        loadingView = findViewById<LoadingView>(R.id.loading)!!
        submitButton = findViewById<Button>(R.id.send_button)!!
        editText = findViewById<EditText>(R.id.message_reply_text)!!
        submitButton.setOnClickListener { onSubmitClicked(it) }

        // taskData must be read before injection, because draftId is derived from it. A missing
        // extra makes requireNotNull throw IllegalArgumentException.
        taskData = requireNotNull(intent.getParcelableExtra(TASK_DATA_ARG))

        setupWithInjections(injector)

        errorHandlers = StandardErrorHandlers(SimpleStandardErrorsView.createNotNull(this))

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = resources.getString(
            R.string.message_write_title_format,
            MsgInterlocutor.Role.REQUESTER.onlyName(resources, taskData.requesterName)
        )
    }

    override fun onPause() {
        super.onPause()
        // Saves the editor text on every pause, including the one that follows finish() after a
        // send.
        updateDraft()
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        injector.inject(this)
        // The editor starts from the draft stored under draftId. Masking the assignment's hash
        // with Int.MAX_VALUE keeps a value from 0 to 2147483647, so keys run from -1 down to
        // -2147483648. For example, a hash of 0 gives -1 and a hash of -5 gives -2147483644.
        editText.setText(messageDraftRepository.load(draftId))
        editText.requestFocus()
    }

    fun onSubmitClicked(@Suppress("UNUSED_PARAMETER") view: View?) {
        val text = editText.text.toString().trim()
        // The text is trimmed first, so whitespace alone counts as empty.
        if (text.isEmpty()) {
            Toasts.showWarning(this, R.string.message_trying_to_send_empty, 0)
            return
        }
        loadingView.show()
        // The button stays disabled while the thread is created, so one message cannot be sent
        // twice; the error branch enables it again.
        submitButton.isEnabled = false
        messageThreadsInteractor
            .createTaskThreadLocallyAsync(
                taskData,
                text,
                getString(R.string.message_interlocutor_myself),
                languagesInteractor.currentTaskLanguageId.value
            )
            .onErrorResumeNext(SandboxErrorCode.CREATE_MESSAGE_LOCALLY.wrapSingle())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(
                {
                    // Both force and cancelActive are true here, unlike the plain
                    // scheduleMessagesSync(false) on the messages screen.
                    messageThreadsInteractor.scheduleMessagesSync(true, true)
                    // Without a connection only a notice is shown, since the thread has already
                    // been created locally.
                    if (!Connection.isConnected(this)) {
                        Toasts.show(this, R.string.message_send_offline, 1)
                    }
                    // Clearing the editor before updateDraft overwrites the stored draft with
                    // empty text, so reopening this task starts blank.
                    editText.setText("")
                    updateDraft()
                    finish()
                },
                {
                    // On failure the screen stays open with the text intact for another try, and
                    // the error is shown and reported.
                    loadingView.hide()
                    submitButton.isEnabled = true
                    errorHandlers.handleUnknown(ErrorEvent.cast(it))
                    report(it)
                }
            )
    }

    private fun updateDraft() {
        messageDraftRepository.save(draftId, editText.text.toString())
    }

    companion object {

        private const val TASK_DATA_ARG = "TASK_MESSAGE_DATA"

        /**
         * Builds the intent that onCreate expects, with the task stored under TASK_DATA_ARG.
         */
        @JvmStatic
        fun startIntent(context: Context, taskMessageData: TaskMessageData): Intent =
            Intent(context, MessagesTaskWriteActivity::class.java).putExtra(TASK_DATA_ARG, taskMessageData)
    }
}
