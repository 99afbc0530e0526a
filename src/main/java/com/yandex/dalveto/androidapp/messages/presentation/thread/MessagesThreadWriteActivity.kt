/*
 * Lets the user write a reply in one message thread, keeping an unsent draft per thread and
 * storing a sent message locally before asking for a sync. onCreate decodes the thread from the
 * intent extra and reads its local id. Only then does it inject dependencies and load that
 * thread's draft into the text field. onPause saves the field as the draft. Sending trims the
 * text, shows the loader and disables the button, then creates the message through the interactor;
 * success clears the draft and closes the screen, while failure restores the controls and reports
 * the error.
 */
package com.yandex.dalveto.androidapp.messages.presentation.thread

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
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
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.messages.data.MessageDraftRepository
import com.yandex.dalveto.androidapp.messages.entity.MsgInterlocutor
import com.yandex.dalveto.androidapp.messages.entity.MsgThread
import com.yandex.dalveto.androidapp.messages.entity.MsgThreadItem
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.utils.Connection
import com.yandex.dalveto.androidapp.utils.JSONUtils
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import reporting.report
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts
import kotlin.text.Regex

class MessagesThreadWriteActivity : BaseWorkerActivity() {

    private lateinit var loadingView: LoadingView
    private lateinit var submitButton: Button
    private lateinit var editText: EditText

    @Inject
    lateinit var messageThreadsInteractor: MessageThreadsInteractor

    @Inject
    lateinit var languagesInteractor: LanguagesInteractor

    @Inject
    lateinit var localizationService: LocalizationService

    @Inject
    lateinit var messageDraftRepository: MessageDraftRepository

    private lateinit var msgThread: MsgThread

    /**
     * Stays 0 until onCreate copies the decoded thread's local id; it is the key for both loading
     * and saving the draft.
     */
    private var threadId: Long = 0

    private lateinit var errorHandlers: StandardErrorHandlers

    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)

        setContentView(R.layout.messages_thread_write_activity)

        loadingView = findViewById(R.id.loading)
        submitButton = findViewById(R.id.send_button)
        editText = findViewById(R.id.message_reply_text)

        // threadId has to be known before setupWithInjections loads the draft
        msgThread = MsgThread(intent.getStringExtra(LOCAL_THREAD_ARG))
        threadId = msgThread.localThreadId

        setupWithInjections(injector)

        errorHandlers = StandardErrorHandlers(SimpleStandardErrorsView.createNotNull(this))

        setupToolbar()

        title = resources.getString(
            R.string.message_write_title_format,
            interlocutorNames(msgThread.interlocutors)
        )
    }

    override fun onPause() {
        super.onPause()

        updateDraft()
    }

    fun onSubmitClicked(@Suppress("UNUSED_PARAMETER") view: View?) {

        // One regex strips leading and trailing whitespace, so "  hi there \n" becomes "hi there";
        // inner spaces are kept, and text made only of whitespace ends up empty and is rejected
        // below.
        val text = editText.text.toString().replace(Regex("^\\s+|\\s+$"), "")

        if (text.isEmpty()) {
            Toasts.showWarning(this, R.string.message_trying_to_send_empty, 0)
            return
        }

        submitMessage(text)
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        injector.inject(this)
        // Depends on onCreate having already found editText and set threadId, otherwise the wrong
        // draft key or an uninitialized view would be used.
        editText.setText(messageDraftRepository.load(threadId))
        editText.requestFocus()
    }

    private fun interlocutorNames(interlocutors: List<MsgInterlocutor>): String {
        var sb = ""
        if (interlocutors.isEmpty()) {
            // With no interlocutors, the title shows the requester role built from an empty name.
            sb = MsgInterlocutor.Role.REQUESTER.onlyName(resources, sb)
        } else {
            val list = ArrayList<String>()
            interlocutors.forEach { interlocutor ->
                val role = interlocutor.role
                // Trimming with it <= ' ' removes spaces and control characters at both ends of
                // the localized name.
                val name = interlocutor.getLocalizedName(localizationService).trim { it <= ' ' }
                list.add(role.onlyName(resources, name))
            }
            // Each entry is the role's onlyName text, so two interlocutors give two such texts
            // separated by ", ".
            sb = TextUtils.join(", ", list)
        }
        return sb
    }

    private fun myselfInterlocutor(): MsgInterlocutor {
        return MsgInterlocutor.myselfInterlocutor(
            languagesInteractor.currentTaskLanguageId.value,
            getString(R.string.message_interlocutor_myself)
        )
    }

    private fun newSelfMessage(text: String): MsgThreadItem {
        val now = System.currentTimeMillis()
        // The message body is an object with a single entry, keyed by the current task language
        // id.
        val localizedText = JSONUtils.singletonObject(languagesInteractor.currentTaskLanguageId.value, text)

        return MsgThreadItem(now, localizedText, myselfInterlocutor())
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply { setDisplayHomeAsUpEnabled(true) }
    }

    private fun submitMessage(text: String) {
        loadingView.show()
        submitButton.isEnabled = false
        doSubmit(text)
    }

    private fun doSubmit(text: String) {

        val disposable = messageThreadsInteractor
            .createMessageLocallyAsync(msgThread.localThreadId, newSelfMessage(text))
            .onErrorResumeNext(
                SandboxErrorCode.CREATE_MESSAGE_LOCALLY.wrapSingle()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))

        disposable.subscribe(
            {
                // The message is already stored locally, so a sync is scheduled even without a
                // connection; the toast below only tells the user they are offline.
                messageThreadsInteractor.scheduleMessagesSync(true, true)

                if (!Connection.isConnected(this)) {
                    Toasts.show(this, R.string.message_send_offline, 1)
                }

                // Clearing the field before updateDraft stores an empty draft, so the sent text is
                // not restored the next time this thread is opened.
                editText.setText("")
                updateDraft()
                finish()
            },
            {
                // Re-enabling the button lets the user retry, and the typed text remains in the
                // field.
                loadingView.hide()
                submitButton.isEnabled = true
                errorHandlers.handleUnknown(ErrorEvent.cast(it))
                report(it)
            }
        )
    }

    private fun updateDraft() {
        messageDraftRepository.save(threadId, editText.text.toString())
    }

    companion object {

        private const val LOCAL_THREAD_ARG = "THREAD_LOCAL_ID"

        fun startIntent(context: Context, msgThread: MsgThread): Intent {
            val intent = Intent(context, MessagesThreadWriteActivity::class.java)
            // The thread is carried as its toString form, which onCreate passes to the
            // MsgThread(String) constructor, so the two must stay compatible.
            intent.putExtra(LOCAL_THREAD_ARG, msgThread.toString())
            return intent
        }
    }
}
