/*
 * Lists the message threads of one folder in a RecyclerView built in code, with rows bound
 * straight from a database cursor. The folder comes from the arguments set by newInstance. onStart
 * asks MessageThreadsInteractor for up to THREADS_LIMIT threads and swaps the resulting cursor
 * into ThreadsAdapter, which turns each row into a MsgThread. A tap goes through openThread. The
 * injected fields must be set in onCreate before any row is bound, because binding uses
 * localizationService.
 */
package com.yandex.dalveto.androidapp.messages.presentation.overview

import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.os.Bundle
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.yandex.dalveto.androidapp.BaseWorkerFragment
import com.yandex.dalveto.androidapp.DalvetoScreen
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.common.RecyclerViewCursorAdapter
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.messages.data.MessageThreadsTable
import com.yandex.dalveto.androidapp.messages.entity.MsgFolder
import com.yandex.dalveto.androidapp.messages.entity.MsgThread
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The threads of one folder, newest first; unread ones in bold. A tap opens the thread and marks
 * it read. The list is read again each time the screen starts.
 */
class MessagesFolderFragment : BaseWorkerFragment() {

    @Inject
    lateinit var messageThreadsInteractor: MessageThreadsInteractor

    @Inject
    lateinit var localizationService: LocalizationService

    @Inject
    lateinit var mainSmartRouter: MainSmartRouter

    /**
     * Read from the arguments on each access. newInstance(OUTBOX) stores "OUTBOX", which gives
     * back MsgFolder.OUTBOX. With no entry, INBOX is used. requireArguments throws when there are
     * no arguments at all, and an unknown name makes valueOf throw.
     */
    private val folder: MsgFolder
        get() = MsgFolder.valueOf(requireArguments().getString(ARG_FOLDER, MsgFolder.INBOX.name))

    /**
     * Created with the fragment, before injection; the inner class reads localizationService only
     * while binding rows.
     */
    private val adapter = ThreadsAdapter { thread -> openThread(thread) }

    override fun setupWithInjections(injector: WorkerComponent) {
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)
        setupWithInjections(injector)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = this@MessagesFolderFragment.adapter
        }

    override fun onStart() {
        super.onStart()
        loadThreads()
    }

    override fun onDestroy() {
        // Hands the adapter a null cursor so it no longer holds the last query result once the
        // fragment is destroyed.
        adapter.changeCursor(null)
        super.onDestroy()
    }

    private fun loadThreads() {
        // Results are delivered on the main thread, and the subscription is disposed with the
        // fragment's lifecycle. On error the list gets a null cursor instead of keeping rows from
        // an earlier load.
        messageThreadsInteractor.loadThreads(folder, THREADS_LIMIT)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ cursor -> adapter.changeCursor(cursor) }, { adapter.changeCursor(null) })
    }

    private fun openThread(thread: MsgThread) {
        // Marking the thread read is not awaited, and its errors are ignored. Navigation happens
        // at once, and the reload in onStart on return shows the new read state if the write has
        // finished by then.
        messageThreadsInteractor.markAsReadLocallyAsync(thread)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({}, {})
        mainSmartRouter.navigateTo(DalvetoScreen.MessagesThreadScreen(thread))
    }

    private inner class ThreadsAdapter(
        private val onThreadClick: (MsgThread) -> Unit
    ) : RecyclerViewCursorAdapter<ThreadViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThreadViewHolder =
            ThreadViewHolder(parent.context)

        override fun onBindViewHolder(holder: ThreadViewHolder, position: Int) {
            // With no cursor the holder is left as it was.
            val cursor: Cursor = getCursor() ?: return
            // The cursor must sit on this position's row before fromCursor reads it.
            cursor.moveToPosition(position)
            val thread = MessageThreadsTable.fromCursor(cursor)
            holder.bind(thread, localizationService)
            // The listener is set on every bind, so a recycled holder opens the thread it now
            // shows, not an earlier one.
            holder.itemView.setOnClickListener { onThreadClick(thread) }
        }
    }

    private class ThreadViewHolder(context: Context) : RecyclerView.ViewHolder(LinearLayout(context)) {
        private val topic = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f) }
        private val date = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f) }

        init {
            (itemView as LinearLayout).apply {
                orientation = LinearLayout.VERTICAL
                // Converts 16dp to pixels and truncates the result, e.g. 32 px on a screen with
                // density 2.
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
                setPadding(padding, padding, padding, padding)
                // Rows fill the list's width and take the height of their text.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(topic)
                addView(date)
            }
        }

        fun bind(thread: MsgThread, localizationService: LocalizationService) {
            topic.text = thread.getLocalizedTopic(localizationService)
            topic.setTypeface(null, if (thread.isRead) Typeface.NORMAL else Typeface.BOLD)
            // Shown relative to the current time; the timestamp is read as milliseconds.
            date.text = DateUtils.getRelativeTimeSpanString(thread.timestamp)
        }
    }

    companion object {
        private const val ARG_FOLDER = "folder"
        /**
         * The most threads requested in one folder load.
         */
        private const val THREADS_LIMIT = 1000

        fun newInstance(folder: MsgFolder): MessagesFolderFragment =
            MessagesFolderFragment().apply {
                arguments = Bundle().apply { putString(ARG_FOLDER, folder.name) }
            }
    }
}
