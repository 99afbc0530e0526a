/*
 * Builds a two-tab pager, inbox first and outbox second, each tab holding a MessagesFolderFragment
 * for its folder. It asks the interactor for a message sync each time the screen starts.
 */
package com.yandex.dalveto.androidapp.messages.presentation.overview

import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.TabsContentFragment
import com.yandex.dalveto.androidapp.common.FragmentTab
import com.yandex.dalveto.androidapp.common.ViewPagerAdapter
import com.yandex.dalveto.androidapp.messages.entity.MsgFolder
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import javax.inject.Inject

/**
 * The messages screen: the worker's threads, received and sent, in two tabs. Opening it syncs the
 * messages with the backend.
 */
class MessagesMainFragment : TabsContentFragment() {

    @Inject
    lateinit var messageThreadsInteractor: MessageThreadsInteractor

    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)
        // Injection runs after super.onCreate and before onStart, which needs
        // messageThreadsInteractor.
        setupWithInjections(injector)
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        injector.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // force is false here. The send screen, by contrast, forces its sync and cancels any
        // running one.
        messageThreadsInteractor.scheduleMessagesSync(false)
    }

    override fun createAdapter(): ViewPagerAdapter =
        ViewPagerAdapter(
            childFragmentManager,
            FragmentTab({ MessagesFolderFragment.newInstance(MsgFolder.INBOX) }, getString(R.string.messages_folder_inbox)),
            FragmentTab({ MessagesFolderFragment.newInstance(MsgFolder.OUTBOX) }, getString(R.string.messages_folder_outbox))
        )

    /**
     * No per-tab setup is done.
     */
    override fun setupTab(tab: TabLayout.Tab, position: Int) = Unit

    override fun getTitle(): String = getString(R.string.messages_title)
}
