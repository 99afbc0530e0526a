/*
 * Shows one message thread: a title naming the interlocutors, a header for the thread, its
 * messages loaded as a cursor into the adapter, and a write button that appears only for
 * answerable threads. The thread is rebuilt from the string that startIntent puts into the intent.
 * onCreate injects dependencies and builds the UI. onStart marks the thread read locally. onResume
 * listens for "messages.updated" local broadcasts and reloads, and onPause stops listening.
 */
package com.yandex.dalveto.androidapp.messages.presentation.thread;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yandex.dalveto.androidapp.BaseWorkerActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.localization.ValuesLocalizator;
import com.yandex.dalveto.androidapp.messages.entity.MsgInterlocutor;
import com.yandex.dalveto.androidapp.messages.entity.MsgThread;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.utils.ActivityUtils;

import reporting.ErrorReporter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MessagesThreadActivity extends BaseWorkerActivity {

    /**
     * Extra key for the thread's string form, written by startIntent and read back in onCreate.
     */
    private static final String LOCAL_THREAD_ARG = "THREAD_LOCAL_ID";

    @Inject
    MessageThreadsInteractor messageThreadsInteractor;
    @Inject
    ValuesLocalizator valuesLocalizator;

    private RecyclerView recyclerView;
    private StandardErrorHandlers errorHandlers;
    private MessagesThreadItemsAdapter mAdapter;
    private MsgThread mMsgThread;
    private Button mWriteMessageButton;

    /**
     * Each name is trimmed and the names are joined with ", ", e.g. " Ann " and "Bob" give "Ann,
     * Bob". An empty list gives an empty string.
     */
    private String interlocutorNames(List<MsgInterlocutor> interlocutors) {
        List<String> names = new ArrayList<>();
        for (MsgInterlocutor interlocutor: interlocutors) {
            names.add(interlocutor.getLocalizedName(valuesLocalizator).trim());
        }
        return TextUtils.join(", ", names);
    }

    private void reloadItems() {
        // Errors are wrapped as RELOAD_MESSAGES, results arrive on the main thread, and
        // AutoDispose disposes the subscription at the lifecycle event matching the one it started
        // in.
        messageThreadsInteractor.loadItemsRx(mMsgThread.getLocalThreadId())
                .onErrorResumeNext(InteractorError.RELOAD_MESSAGES.wrapSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(cursor -> {
                    int prevCount = mAdapter.getItemCount();
                    mAdapter.changeCursor(cursor);
                    int count = mAdapter.getItemCount();
                    // Scrolling only when the count changed keeps the user's position when a
                    // reload returns the same number of items.
                    if (prevCount != count) {
                        recyclerView.smoothScrollToPosition(count - 1);
                    }
                }, e -> {
                    ErrorReporter.report(e);
                    errorHandlers.handleUnknown(DalvetoAppException.cast(e));
                });
    }

    /**
     * The thread travels as its toString form and is rebuilt with new MsgThread(String), so those
     * two must stay in step.
     */
    public static Intent startIntent(Context context, MsgThread thread) {
        Intent intent = new Intent(context, MessagesThreadActivity.class);
        intent.putExtra(LOCAL_THREAD_ARG, thread.toString());
        return intent;
    }

    private void updateWriteButtonState() {
        // One flag drives both state and visibility. GONE also removes the button from layout.
        boolean isEnabled = mMsgThread.isAnswerable();
        mWriteMessageButton.setEnabled(isEnabled);
        mWriteMessageButton.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }


    /**
     * Registered only between onResume and onPause, so broadcasts sent while paused are missed.
     * The reload in onResume catches up on them.
     */
    private final BroadcastReceiver mOnMessagesUpdatedObserver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadItems();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        errorHandlers = new StandardErrorHandlers(SimpleStandardErrorsView.create(this));
        String threadId = getIntent().getStringExtra(LOCAL_THREAD_ARG);
        // Finishing inside onCreate makes Android skip onStart and onResume, which would otherwise
        // use the null mMsgThread.
        if (threadId == null) {
            finish();
            return;
        }
        // Injection must come before interlocutorNames and the adapter read valuesLocalizator.
        setupDependencies();
        mMsgThread = new MsgThread(threadId);

        setContentView(R.layout.messages_thread_activity);
        ActivityUtils.setupToolbar(this, R.id.toolbar);

        recyclerView = findViewById(R.id.thread_items_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Bottom padding together with clipToPadding false lets items draw into the padding while
        // the last one can still scroll clear of it.
        recyclerView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.S));
        recyclerView.setClipToPadding(false);

        mWriteMessageButton = findViewById(R.id.write_message_button);
        setTitle(getResources().getString(R.string.message_conversation_with) + ' ' + interlocutorNames(mMsgThread.getInterlocutors()));

        // Needs both mMsgThread and mWriteMessageButton, so it runs only after both are set.
        updateWriteButtonState();

        mAdapter = new MessagesThreadItemsAdapter(valuesLocalizator);
        mAdapter.addHeaderView(mMsgThread);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mOnMessagesUpdatedObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering before reloading means an update broadcast after this point still triggers
        // another reload. The action must match the sender's string exactly.
        LocalBroadcastManager.getInstance(this).registerReceiver(mOnMessagesUpdatedObserver, new IntentFilter("messages.updated"));
        reloadItems();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // filter passes only a true result, so a sync is scheduled only then. Failures are wrapped
        // as MARK_MESSAGE_AS_READ and only logged through Timber, not shown to the user.
        messageThreadsInteractor.markAsReadLocallyAsync(mMsgThread)
                .filter(Boolean::booleanValue)
                .onErrorResumeNext(InteractorError.MARK_MESSAGE_AS_READ.wrapMaybe())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(b -> messageThreadsInteractor.scheduleMessagesSync(true),
                        Timber::e);
    }

    /**
     * The View parameter matches the signature Android expects for an android:onClick handler.
     */
    public void onWriteMessageClicked(View v) {
        startActivity(MessagesThreadWriteActivity.startIntent(this, mMsgThread));
    }

    @Override
    protected void setupWithInjections(WorkerComponent workerComponent) {
        workerComponent.inject(this);
    }
}
