/*
 * Shows one message thread. The thread arrives as a string extra and is rebuilt in onCreate, and
 * its items are listed in a RecyclerView below a header that shows the topic. Items are loaded
 * from MessageThreadsManager on every onResume and again whenever mOnMessagesUpdatedObserver
 * receives an intent; the observer is paired with a "messages.updated" filter in onResume. onStart
 * marks the thread as read locally and then enqueues message sync. Both Rx chains deliver on the
 * main thread and are bound to the activity lifecycle through AutoDispose.
 */
package com.yandex.dalveto.androidapp.messages.thread;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.a.e_2;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.uber.autodispose.AutoDispose;
import com.yandex.dalveto.androidapp.BaseWorkerActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.resources.messages.MessageThreadsManager;
import com.yandex.dalveto.androidapp.resources.messages.MsgInterlocutor;
import com.yandex.dalveto.androidapp.resources.messages.MsgThread;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.services.sync.MessagesSyncWork;
import com.yandex.dalveto.androidapp.utils.ActivityUtils;
import com.yandex.dalveto.androidapp.utils.ToastUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MessagesThreadActivity extends BaseWorkerActivity {

    /**
     * Intent extra key that carries the serialized thread from startIntent to onCreate.
     */
    private static final String LOCAL_THREAD_ARG = "THREAD_LOCAL_ID";

    /**
     * Uppercased language of the default locale when the activity is created, such as "EN" for an
     * English locale. It picks localized interlocutor names for the title.
     */
    private final String mTextLanguage = Locale.getDefault().getLanguage().toUpperCase();

    private MsgThread mMsgThread;
    private MessagesThreadItemsAdapter mAdapter;
    private Button mWriteMessageButton;

    MessageThreadsManager mMessageThreadsManager;

    /**
     * The thread travels as its toString form and is rebuilt in onCreate by the MsgThread(String)
     * constructor, so those two must stay compatible.
     */
    public static Intent startIntent(final Context context, final MsgThread msgThread) {
        final Intent intent = new Intent(
                context,
                MessagesThreadActivity.class
        );
        intent.putExtra(
                LOCAL_THREAD_ARG,
                msgThread.toString()
        );
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String rawMessageThread = getIntent().getStringExtra(LOCAL_THREAD_ARG);

        // With no extra there is no thread to show, so the activity finishes without inflating its
        // layout.
        if (rawMessageThread != null) {

            mMsgThread = new MsgThread(rawMessageThread);

            setContentView(R.layout.messages_thread_activity);
            ActivityUtils.setupToolbar(this, R.id.toolbar);

            final RecyclerView threadItemsList = (RecyclerView) findViewById(R.id.thread_items_list);
            threadItemsList.setLayoutManager(new LinearLayoutManager(this));
            // Bottom padding combined with clipToPadding false lets the last message scroll clear
            // of the bottom edge while items still draw inside the padding area.
            threadItemsList.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.S));
            threadItemsList.setClipToPadding(false);
            mWriteMessageButton = (Button) findViewById(R.id.write_message_button);

            mAdapter = new MessagesThreadItemsAdapter(Locale.getDefault().getLanguage().toUpperCase());

            // Setting the header thread adds one row at position 0 to the adapter's item count.
            mAdapter.addHeaderView(mMsgThread);

            threadItemsList.setAdapter(mAdapter);

            // Title such as "<conversation with> A, B", built by joining the interlocutors'
            // localized names.
            setTitle(getResources().getString(R.string.message_conversation_with) + " " + interlocutorNames(mMsgThread.getInterlocutors()));

            updateWriteButtonState();

            setupDependencies();

        } else {
            finish();
        }

    }

    /**
     * Trims each localized name and joins the names with ", ", so [" A ", "B"] gives "A, B" and an
     * empty list gives an empty string.
     */
    private String interlocutorNames(final List<MsgInterlocutor> interlocutors) {
        final List<String> interlocutorNames = new ArrayList<>();

        for (MsgInterlocutor interlocutor : interlocutors) {
            interlocutorNames.add(interlocutor.getNameForLang(mTextLanguage).trim());
        }

        return TextUtils.join(", ", interlocutorNames);
    }

    @Override
    public void onPause() {
        super.onPause();
        e_2.a(this).a(mOnMessagesUpdatedObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        final IntentFilter intentFilter = new IntentFilter("messages.updated");
        e_2.a(this).a(mOnMessagesUpdatedObserver, intentFilter);

        // Reloads every time the activity resumes, so changes made while it was paused appear.
        reloadItems();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The result is passed through the Boolean::booleanValue predicate. On success, sync is
        // enqueued unless it is already pending. Errors are wrapped as MARK_MESSAGE_AS_READ and
        // logged with Timber. AutoDispose disposes the chain at the lifecycle event that matches
        // onStart.
        mMessageThreadsManager.markAsReadLocallyAsync(mMsgThread)
                .a((Predicate<Boolean>) Boolean::booleanValue)
                .onErrorResumeNext(InteractorError.MARK_MESSAGE_AS_READ.wrapMaybe())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(ignored -> MessagesSyncWork.enqueueIfNotPending(),
                        timber.log.Timber::e);
    }

    public void onWriteMessageClicked(View v) {
        startActivity(MessagesThreadWriteActivity.startIntent(this, mMsgThread));
    }

    /**
     * A thread that cannot be answered hides the write button completely instead of just disabling
     * it.
     */
    private void updateWriteButtonState() {
        final boolean answerable = mMsgThread.isAnswerable();
        mWriteMessageButton.setEnabled(answerable);
        mWriteMessageButton.setVisibility(answerable ? View.VISIBLE : View.GONE);
    }

    /**
     * Swaps the adapter's cursor on the main thread with the thread's items, loaded by local id.
     * Failures are wrapped as RELOAD_MESSAGES, logged, and shown to the user as a generic long
     * toast.
     */
    private void reloadItems() {
        mMessageThreadsManager.loadItemsRx(mMsgThread.getLocalThreadId())
                .onErrorResumeNext(InteractorError.RELOAD_MESSAGES.wrapSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(mAdapter::changeCursor,
                        (Consumer<Throwable>) throwable -> {
                            timber.log.Timber.e(throwable);
                            showUnknownError();
                        });
    }

    private void showUnknownError() {
        ToastUtils.showToast(this, R.string.error_unknown, Toast.LENGTH_LONG);
    }

    @Override
    protected void setupWithInjections(WorkerComponent workerComponent) {
        workerComponent.inject(this);
    }

    /**
     * Reloads the list on every received intent; it ignores the intent's contents.
     */
    private final BroadcastReceiver mOnMessagesUpdatedObserver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            reloadItems();
        }
    };

}
