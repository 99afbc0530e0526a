/*
 * Shows one message thread as a list backed by a cursor. onCreate builds the thread from a string
 * argument and records whether it was already read. onViewCreated sets the toolbar title, the
 * write button and an adapter whose header is the thread. Items reload non-smoothly on each
 * resume, and smoothly on every local "messages.updated" broadcast received between onResume and
 * onPause. onStart separately marks the thread read locally and schedules a sync when that reports
 * true.
 */
package com.yandex.dalveto.androidapp.messages.presentation.thread

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.yandex.dalveto.androidapp.BaseWorkerFragment
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.links.UrlNavigationLinkingMethod
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.messages.entity.MsgInterlocutor
import com.yandex.dalveto.androidapp.messages.entity.MsgThread
import com.yandex.dalveto.androidapp.messages.entity.MsgThreadType
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.tasks.common.autoSwitchableToolbarView
import com.yandex.dalveto.androidapp.utils.findView

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode

import io.reactivex.android.schedulers.AndroidSchedulers

import reporting.ErrorReporter

import timber.log.Timber

import javax.inject.Inject

import kotlin.properties.Delegates

class MessagesThreadFragment : BaseWorkerFragment() {

    @Inject
    lateinit var linkingMethod: UrlNavigationLinkingMethod

    @Inject
    lateinit var router: MainSmartRouter

    @Inject
    lateinit var localizationService: LocalizationService

    @Inject
    lateinit var messageThreadsInteractor: MessageThreadsInteractor

    /**
     * Built in onCreate from the string argument. Every later lifecycle method reads it, so it
     * must be assigned before the view is created.
     */
    private lateinit var mMsgThread: MsgThread
    private lateinit var errorHandlers: StandardErrorHandlers

    /**
     * The toolbar is inflated without a parent. Its back button defers to the activity's back
     * handling, and its action button is hidden because this screen has no toolbar action.
     */
    private val toolbarView: ViewGroup by autoSwitchableToolbarView {
        val toolbarView = layoutInflater.inflate(R.layout.navigation_bar_layout, null, false) as ViewGroup
        val backButton = toolbarView.findViewById<ImageButton>(R.id.toolbar_back_button)
        backButton.setImageResource(R.drawable.navigation_arrow)
        backButton.setOnClickListener { requireActivity().onBackPressed() }
        val actionButton = toolbarView.findViewById<Button>(R.id.toolbar_action_button)
        actionButton.visibility = View.GONE
        toolbarView
    }

    /**
     * The title is looked up inside the inflated toolbar, not inside the fragment's own layout.
     */
    private val toolbar: TextView by findView(R.id.navigation_bar_title) { toolbarView }

    private val writeMessageButton: Button by findView(R.id.write_message_button)

    private val recyclerView: RecyclerView by findView(R.id.thread_items_list)

    /**
     * The notNull delegate throws if this is read before onCreate assigns it. It becomes true
     * after the first reload that changes the item count, so the top-aligned first scroll happens
     * at most once per fragment instance.
     */
    private var wasThreadViewed: Boolean by Delegates.notNull()

    /**
     * Reloads with smooth scrolling so that incoming updates animate. It only receives broadcasts
     * while registered, which is between onResume and onPause.
     */
    private val mOnMessagesUpdatedObserver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            reloadItems(true)
        }
    }

    private fun generateToolbarText(): String {
        // Notification threads get a fixed title. Every other type formats the joined interlocutor
        // names into the conversation string.
        return if (mMsgThread.type == MsgThreadType.NOTIFICATION) {
            resources.getString(R.string.message_type_notification)
        } else {
            resources.getString(
                R.string.message_conversation_with_format,
                interlocutorNames(mMsgThread.interlocutors)
            )
        }
    }

    /**
     * Each localized name is trimmed and joined with joinToString's default ", " separator, so " A
     * " and "B" become "A, B". An empty list yields an empty string.
     */
    private fun interlocutorNames(interlocutors: List<MsgInterlocutor>): String =
        interlocutors.asSequence().map {
            it.getLocalizedName(localizationService).trim()
        }.joinToString()

    /**
     * This is an unchecked cast, so it is only valid after onViewCreated has installed the
     * adapter. reloadItems relies on onResume running after that.
     */
    private val adapter: MessagesThreadItemsAdapter get() = recyclerView.adapter as MessagesThreadItemsAdapter

    /**
     * This is a safe cast. If the layout manager is not linear, the non-smooth top scroll silently
     * does nothing.
     */
    private val layoutManager: LinearLayoutManager? get() = recyclerView.layoutManager as? LinearLayoutManager

    override fun onCreate(bundle: Bundle?, injector: WorkerComponent) {
        super.onCreate(bundle, injector)
        setupWithInjections(injector)

        // The key is written by newInstance.
        val localThreadId = arguments?.getString(LOCAL_THREAD_ARG)
        if (localThreadId == null) {
            router.back()
            return
        }
        mMsgThread = MsgThread(localThreadId)
        wasThreadViewed = mMsgThread.isRead
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.messages_thread_activity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created here because reloadItems' error path uses it, and the first reload starts in
        // onResume.
        errorHandlers = StandardErrorHandlers(SimpleStandardErrorsView.create(this))

        toolbar.text = generateToolbarText()

        setupWriteButton()

        // The thread header is added before any cursor arrives, so it is part of the count
        // measured in reloadItems.
        recyclerView.adapter = MessagesThreadItemsAdapter(localizationService, linkingMethod).apply {
            addHeaderView(mMsgThread)
        }
    }

    override fun onResume() {
        super.onResume()
        // Updates broadcast while the fragment is paused are not received. The reload in onResume
        // below picks up anything missed.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(mOnMessagesUpdatedObserver, IntentFilter("messages.updated"))

        reloadItems(false)
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mOnMessagesUpdatedObserver)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // filter drops a false result, so the Maybe completes empty and no sync is scheduled.
        // Errors are replaced by the wrapped MARK_MESSAGE_AS_READ error and only logged.
        // AutoDispose ends the subscription with the lifecycle.
        messageThreadsInteractor.markAsReadLocallyAsync(mMsgThread)
            .filter { it }
            .onErrorResumeNext(SandboxErrorCode.MARK_MESSAGE_AS_READ.wrapMaybe())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({
                messageThreadsInteractor.scheduleMessagesSync(true)
            }) {
                Timber.e(it)
            }
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        injector.inject(this)
    }

    private fun reloadItems(withSmoothScrolling: Boolean) {
        // A failure is replaced by the wrapped RELOAD_MESSAGES error, then reported and shown
        // through errorHandlers on the main thread.
        messageThreadsInteractor.loadItemsRx(mMsgThread.localThreadId)
            .onErrorResumeNext((SandboxErrorCode.RELOAD_MESSAGES.wrapSingle()))
            .observeOn(AndroidSchedulers.mainThread())
            .`as`<SingleSubscribeProxy<Cursor>>(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({
                // The counts before and after the cursor swap are all that decide the scroll
                // below. Changes that keep the count the same do not scroll.
                val prevItemsCount = this.adapter.itemCount
                this.adapter.changeCursor(it)
                val nowItemsCount = this.adapter.itemCount
                scrollToCorrectPosition(prevItemsCount, nowItemsCount, withSmoothScrolling)
            }) {
                ErrorReporter.report(it)
                errorHandlers.handleUnknown(ErrorEvent.cast(it))
            }
    }

    // The first time the thread is shown, the newest item is aligned to the top; later updates follow the last item.
    private fun scrollToCorrectPosition(prevItemsCount: Int, nowItemsCount: Int, withSmoothScrolling: Boolean) {
        // An unchanged count, such as a reload returning identical data, leaves the scroll
        // position alone and leaves wasThreadViewed unchanged.
        if (prevItemsCount == nowItemsCount) {
            return
        }
        if (wasThreadViewed) {
            // With 6 items, position 5 is brought into view.
            scrollToPosition(nowItemsCount - 1, withSmoothScrolling)
        } else {
            wasThreadViewed = true
            // With 2 or fewer items the list is aligned at position 0. With 5 items, position 4 is
            // placed at the top edge.
            if (nowItemsCount <= 2) {
                scrollToPositionTop(0, withSmoothScrolling)
            } else {
                scrollToPositionTop(nowItemsCount - 1, withSmoothScrolling)
            }
        }
    }

    private fun scrollToPosition(position: Int, withSmoothScrolling: Boolean) {
        if (withSmoothScrolling) {
            recyclerView.smoothScrollToPosition(position)
        } else {
            recyclerView.scrollToPosition(position)
        }
    }

    /**
     * The non-smooth branch uses offset 0, which puts the item's top at the list's top instead of
     * merely making it visible.
     */
    private fun scrollToPositionTop(position: Int, withSmoothScrolling: Boolean) {
        if (withSmoothScrolling) {
            recyclerView.smoothScrollToPositionTop(position)
        } else {
            layoutManager?.scrollToPositionWithOffset(
                position,
                0
            )
        }
    }

    private fun setupWriteButton() {
        // A thread that cannot be answered gets a disabled button, with visibility derived from
        // the same flag.
        val answerable = mMsgThread.isAnswerable
        writeMessageButton.isEnabled = answerable
        writeMessageButton.visibility = ViewUtils.VISIBLE_GONE_TRANSFORMER(answerable)
        writeMessageButton.setOnClickListener {
            // The write screen receives the whole thread object, not just its id.
            startActivity(
                MessagesThreadWriteActivity.startIntent(
                    requireContext(),
                    mMsgThread,
                )
            )
        }
    }

    companion object {
        /**
         * Shared by newInstance and onCreate, so the argument is written and read under the same
         * key.
         */
        private const val LOCAL_THREAD_ARG = "THREAD_LOCAL_ID"

        fun newInstance(msgThread: MsgThread): Fragment {
            val fragment = MessagesThreadFragment()
            val bundle = Bundle().apply {
                // The thread is stored as its toString() and rebuilt in onCreate through
                // MsgThread(String). That string must therefore be the form the constructor
                // accepts.
                putString(LOCAL_THREAD_ARG, msgThread.toString())
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
