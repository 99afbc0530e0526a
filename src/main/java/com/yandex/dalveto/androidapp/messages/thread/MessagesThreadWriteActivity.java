/*
 * Lets the user compose a message in an existing thread, save it locally and leave the actual
 * sending to a background sync. onCreate rebuilds the thread from the string extra that
 * startIntent wrote, then titles the screen with the participants' names. A tap on the send button
 * checks for empty text, locks the form and stores the message through MessageThreadsManager.
 * Success forces a sync and closes the screen, while failure unlocks the form so the user can
 * retry. mTextLanguage is shared by the stored text, the "myself" sender and the name lookup.
 */
package com.yandex.dalveto.androidapp.messages.thread;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.uber.autodispose.AutoDispose;
import com.yandex.dalveto.androidapp.BaseWorkerActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.LoadingView;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.resources.messages.MessageThreadsManager;
import com.yandex.dalveto.androidapp.resources.messages.MsgInterlocutor;
import com.yandex.dalveto.androidapp.resources.messages.MsgThread;
import com.yandex.dalveto.androidapp.resources.messages.MsgThreadItem;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.services.sync.MessagesSyncWork;
import com.yandex.dalveto.androidapp.utils.Connection;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MessagesThreadWriteActivity extends BaseWorkerActivity {
    private static final String TAG = "ThreadWriteActivity";
    /**
     * Intent extra key; startIntent writes it and onCreate reads it, so both must use this same
     * constant.
     */
    private static final String LOCAL_THREAD_ARG = "THREAD_LOCAL_ID";

    /**
     * Package-private so the generated members injector can assign it; it is null until
     * setupWithInjections runs and is only used on submit.
     */
    MessageThreadsManager mMessageThreadsManager;

    private LoadingView mLoadingView;
    private Button mSubmitButton;
    private EditText mEditText;
    /**
     * Default locale language upper-cased, e.g. "en" becomes "EN"; it is fixed once per activity
     * instance and used as the language key throughout.
     */
    private final String mTextLanguage = Locale.getDefault().getLanguage().toUpperCase();
    private MsgThread mMsgThread;

    public void onSubmitClicked(View v) {
        // Strips leading and trailing whitespace, e.g. "  hi \n" becomes "hi"; input of only
        // spaces becomes "" and is rejected with a toast instead of being sent.
        String trim = mEditText.getText().toString().replaceAll("^\\s+|\\s+$", "");
        if (trim.isEmpty()) {
            Toast.makeText(this, R.string.message_trying_to_send_empty, Toast.LENGTH_SHORT).show();
        } else {
            submitMessage(trim);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Parses the string produced by MsgThread.toString() in startIntent; this must happen
        // before setTitle, which reads the thread's interlocutors.
        mMsgThread = new MsgThread(getIntent().getStringExtra(LOCAL_THREAD_ARG));

        setContentView(R.layout.messages_thread_write_activity);
        setupToolbar();

        mLoadingView = findViewById(R.id.loading);
        mSubmitButton = findViewById(R.id.send_button);
        mEditText = findViewById(R.id.message_reply_text);

        mEditText.requestFocus();
        // Title is the localized prefix plus the comma-joined participant names from
        // interlocutorNames.
        setTitle(getResources().getString(R.string.message_write_title) + " " + interlocutorNames(mMsgThread.getInterlocutors()));

        setupDependencies();
    }

    @Override
    protected void setupWithInjections(WorkerComponent appComponent) {
        // Dagger fills mMessageThreadsManager through MessagesThreadWriteActivity_MembersInjector.
        appComponent.inject(this);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().a(true);
    }

    private void submitMessage(String msgText) {
        // Locks the form before the async save, so a second tap cannot queue a duplicate message;
        // the error branch of doSubmit is what unlocks it.
        mLoadingView.show();
        mSubmitButton.setEnabled(false);

        doSubmit(msgText);
    }

    private void doSubmit(String msgText) {
        // Saves the message under the thread's local id, turns failures into the
        // CREATE_MESSAGE_LOCALLY interactor error and delivers the result on the main thread. The
        // subscription is bound to this activity's lifecycle, so neither callback touches views
        // after the screen goes away.
        mMessageThreadsManager.createMessageLocallyAsync(mMsgThread.getLocalThreadId(), newSelfMessage(msgText))
                .onErrorResumeNext(InteractorError.CREATE_MESSAGE_LOCALLY.wrapSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(item -> {
                    // The message is only stored locally at this point; the forced sync job is
                    // what delivers it to the server.
                    MessagesSyncWork.enqueueForced();

                    // Offline is not an error: the message stays queued, and the user is only told
                    // it will go out later.
                    if (!Connection.isConnected(this)) {
                        ToastUtils.showToast(this, R.string.message_send_offline, Toast.LENGTH_LONG);
                    }

                    finish();
                }, e -> {
                    // Restores the form so the same text can be resubmitted.
                    mLoadingView.hide();
                    mSubmitButton.setEnabled(true);
                    ToastUtils.showToast(this, R.string.error_unknown, Toast.LENGTH_LONG);
                    timber.log.Timber.e(e);
                });
    }

    private MsgThreadItem newSelfMessage(String text) {
        // Builds an outgoing item stamped with the current epoch milliseconds, with the text as a
        // one-key JSON object keyed by language, e.g. {"EN": "hi"}.
        return new MsgThreadItem(System.currentTimeMillis(), JSONUtils.singletonObject(mTextLanguage, text), myselfInterlocutor());
    }

    private MsgInterlocutor myselfInterlocutor() {
        return MsgInterlocutor.myselfInterlocutor(mTextLanguage, getResources().getString(R.string.message_interlocutor_myself));
    }

    private String interlocutorNames(List<MsgInterlocutor> interlocutors) {
        if (interlocutors.isEmpty()) {
            // With no participants the title falls back to the requester role's label with an
            // empty name.
            return MsgInterlocutor.Role.REQUESTER.onlyName(getResources(), "");
        } else {
            List<String> interlocutorNames = new ArrayList<>();
            for (MsgInterlocutor interlocutor : interlocutors) {
                // Each name is looked up in the UI language and trimmed, then formatted by its
                // role, and the results are joined with ", ".
                String name = interlocutor.getNameForLang(mTextLanguage).trim();
                interlocutorNames.add(interlocutor.getRole().onlyName(getResources(), name));
            }

            return TextUtils.join(", ", interlocutorNames);
        }
    }

    public static Intent startIntent(Context context, MsgThread thread) {
        Intent intent = new Intent(context, MessagesThreadWriteActivity.class);
        intent.putExtra(LOCAL_THREAD_ARG, thread.toString());
        return intent;
    }

}
