/*
 * Keeps a local back stack in step with a Cicerone-style router and turns screen ids, deeplink
 * destinations and screen objects into navigation commands. Each public method first posts work to
 * a background scheduler, where the target screen is resolved; resolving can block for up to a
 * second while app settings are read. The resulting execute* command is then posted to the Android
 * main thread, and only there are backStack and ciceroneRouter touched. Deeplink callers get their
 * callback on the main thread, queued after the navigation task.
 */
package com.yandex.dalveto.androidapp

import android.annotation.SuppressLint
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.common.ResourceNameProvider
import com.yandex.dalveto.androidapp.deeplinks.UriDestination
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor
import com.yandex.dalveto.androidapp.support.presentation.support.SupportDestination
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.TasksTab
import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import io.reactivex.android.schedulers.AndroidSchedulers
import scheduling.BackgroundScheduler
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * The Disposables returned by scheduleDirect are deliberately ignored, so the lint check for
 * unused results is silenced for the whole class.
 */
@SuppressLint("CheckResult")
class MainSmartRouterImpl(
    private val settingsInteractor: SettingsInteractor,
    private val resourceNameProvider: ResourceNameProvider,
    private val workerManager: WorkerManager,
    private val ciceroneRouter: CiceroneMainRouter
) : MainSmartRouter {

    companion object {
        /**
         * Upper bound on the blocking settings read in isOpenMapByDefault; on expiry the router
         * falls back to the list screens.
         */
        private const val SETTINGS_TIMEOUT_SEC = 1L
    }

    /**
     * Screen resolution runs here rather than inside the main-thread tasks, because
     * isOpenMapByDefault blocks on blockingFirst.
     */
    private val backgroundScheduler = BackgroundScheduler()
    private val mainThreadScheduler = AndroidSchedulers.mainThread()
    /**
     * Mirrors the screens pushed into ciceroneRouter, oldest first; it is read and changed only
     * inside main-thread tasks, and activity screens are never added.
     */
    private val backStack = arrayListOf<DalvetoScreen>()

    /**
     * With [A, B, C] the top is popped and the router returns to B; with one screen or none, the
     * stack is emptied and the router exits.
     */
    private fun executeBackCommand() {
        mainThreadScheduler.scheduleDirect {
            if (backStack.size > 1) {
                backStack.removeAt(backStack.lastIndex)
                ciceroneRouter.backTo(backStack.last())
            } else {
                backStack.clear()
                ciceroneRouter.exit()
            }
        }
    }

    private fun executeBackToCommand(screen: DalvetoScreen) {
        mainThreadScheduler.scheduleDirect {
            // lastIndexOf finds the topmost copy when the same screen is stacked more than once.
            val index = backStack.lastIndexOf(screen)
            if (index != -1) {
                // Если экран есть в стеке,
                // то удаляем все экраны выше и возвращаемся.
                repeat(backStack.size - index - 1) {
                    backStack.removeAt(backStack.lastIndex)
                }
                ciceroneRouter.backTo(screen)
            } else {
                // Если экрана нет в стеке, удаляем все кроме инициального, а в роутере
                // используем команду backTo(null).
                repeat(backStack.size - 1) {
                    backStack.removeAt(backStack.lastIndex)
                }
                ciceroneRouter.backTo(null)
            }
        }
    }

    private fun executeNavigateCommand(screen: DalvetoScreen, track: Boolean = false) {
        mainThreadScheduler.scheduleDirect {
            // Screens are matched by screenKey, not by equality, so two instances of one screen
            // type with different arguments count as the same place.
            if (backStack.isNotEmpty() && backStack.last().screenKey == screen.screenKey) {
                // Если последний экран - экран с тем же ключом,
                // то заменяем только подэкран, если это допустимо.
                if (screen is SubScreenContainer) {
                    ciceroneRouter.replaceSubScreen(screen)
                    screen.track(track)
                }
            } else {
                ciceroneRouter.navigateTo(screen)
                // Activities are left out of backStack so that back() never tries to pop them.
                if (!screen.isActivity) {
                    backStack.add(screen)
                }
                screen.track(track)
            }
        }
    }

    private fun executeNewRootScreenCommand(screen: DalvetoScreen, track: Boolean) {
        mainThreadScheduler.scheduleDirect {
            ciceroneRouter.newRootScreen(screen)
            backStack.clear()
            backStack.add(screen)
            screen.track(track)
        }
    }

    private fun executeReplaceCommand(screen: DalvetoScreen) {
        mainThreadScheduler.scheduleDirect {
            // Same key test as in executeNavigateCommand; replacement never records analytics, so
            // track is always false here.
            if (backStack.isNotEmpty() && backStack.last().screenKey == screen.screenKey) {
                // Если последний экран - экран с тем же ключом,
                // то заменяем только подэкран, если это допустимо.
                if (screen is SubScreenContainer) {
                    ciceroneRouter.replaceSubScreen(screen)
                    screen.track(false)
                }
            } else {
                ciceroneRouter.replaceScreen(screen)
                // Swaps the top entry in place so the stack depth stays the same; an empty stack
                // just gains the screen.
                if (backStack.isNotEmpty()) {
                    backStack[backStack.lastIndex] = screen
                } else {
                    backStack.add(screen)
                }
                screen.track(false)
            }
        }
    }

    private fun isOpenMapByDefault(): Boolean {
        // Reads only the first settings emission; any failure, including the timeout, yields false
        // and the list screens.
        return try {
            settingsInteractor.getAppSettings()
                .timeout(SETTINGS_TIMEOUT_SEC, TimeUnit.SECONDS)
                .map { it.isOpenMapByDefault }
                .blockingFirst()
        } catch (exception: Exception) {
            trackFilteredNonFataErrorIfNeeded(
                exception,
                SandboxErrorCode.MAIN_SMART_ROUTER_IS_OPEN_MAP_BY_DEFAULT
            )
            false
        }
    }

    private fun resolveAvailableTasksScreen(fallbackEmpty: Boolean): DalvetoScreen {
        val screen = if (isOpenMapByDefault()) {
            DalvetoScreen.AvailableTasksMapScreen
        } else {
            DalvetoScreen.AvailableTasksListScreen()
        }

        // For a suspicious worker, EmptyScreen carries the screenId of the screen it stands in
        // for, so the selected menu item still matches.
        return if (workerManager.worker.isWorkerSuspicious && fallbackEmpty) {
            DalvetoScreen.EmptyScreen(screen.screenId)
        } else {
            screen
        }
    }

    private fun resolveReservedTasksScreen(fallbackEmpty: Boolean): DalvetoScreen {
        val screen = if (isOpenMapByDefault()) {
            DalvetoScreen.ReservedTasksMapScreen
        } else {
            DalvetoScreen.ReservedTasksListScreen
        }
        return if (workerManager.worker.isWorkerSuspicious && fallbackEmpty) {
            DalvetoScreen.EmptyScreen(screen.screenId)
        } else {
            screen
        }
    }

    /**
     * fallbackEmpty = true lets a suspicious worker land on EmptyScreen instead of the task
     * screens.
     */
    private fun resolveScreen(screenId: Int, fallbackEmpty: Boolean = true): DalvetoScreen {
        return when (screenId) {
            R.id.messages -> DalvetoScreen.MessagesScreen
            R.id.money -> DalvetoScreen.MoneyScreen
            R.id.others -> DalvetoScreen.OthersScreen
            R.id.settings -> DalvetoScreen.SettingsScreen
            R.id.skills -> DalvetoScreen.SkillsScreen
            R.id.tasks_available, R.id.tasks_initial -> resolveAvailableTasksScreen(fallbackEmpty)
            // This id always opens the map and skips both the settings lookup and the
            // suspicious-worker check.
            R.id.tasks_available_map -> DalvetoScreen.AvailableTasksMapScreen
            R.id.tasks_done -> DalvetoScreen.DoneTasksListScreen
            R.id.tasks_reserved -> resolveReservedTasksScreen(fallbackEmpty)

            else -> {
                // An unknown id is reported with its resource name, then treated like
                // tasks_available, so navigation never fails.
                ErrorReporter.report(
                    ErrorEvent(
                        exceptionCode = SandboxErrorCode.MAIN_SMART_ROUTER_ERROR,
                        code = ErrorCategory.MAIN_SMART_ROUTER_ERROR,
                        cause = IllegalStateException("Unknown screen id: $screenId, ${resourceNameProvider.getSafe(screenId)}")
                    )
                )
                resolveAvailableTasksScreen(fallbackEmpty)
            }
        }
    }

    /**
     * A null result means the destination has no screen here; the deeplink callers turn it into a
     * false flag for their callback.
     */
    private fun resolveScreenOrNull(uri: UriDestination): DalvetoScreen? {
        return when (uri) {
            UriDestination.AvailableTasks -> DalvetoScreen.AvailableTasksListScreen(TasksTab.ALL_TASKS)
            UriDestination.BookmarkedTasks -> DalvetoScreen.AvailableTasksListScreen(TasksTab.FAVORITES)
            // No tab argument is passed, so the screen's own default tab applies, unlike the
            // explicit ALL_TASKS and FAVORITES cases.
            UriDestination.LastOpenTasksTab -> DalvetoScreen.AvailableTasksListScreen()
            UriDestination.ReservedTasks -> DalvetoScreen.ReservedTasksListScreen
            UriDestination.DoneTasks -> DalvetoScreen.DoneTasksListScreen
            UriDestination.Skills -> DalvetoScreen.SkillsScreen
            UriDestination.Messages -> DalvetoScreen.MessagesScreen
            UriDestination.Money -> DalvetoScreen.MoneyScreen
            UriDestination.Settings -> DalvetoScreen.SettingsScreen
            UriDestination.NotificationsSettings -> DalvetoScreen.NotificationSettingsScreen
            UriDestination.Profile -> DalvetoScreen.ProfileEditRouterScreen
            UriDestination.Other -> DalvetoScreen.OthersScreen
            UriDestination.Referral -> DalvetoScreen.ReferralScreen
            UriDestination.Support -> DalvetoScreen.SupportScreen()
            UriDestination.MapTasks -> DalvetoScreen.AvailableTasksMapScreen
            is UriDestination.Help -> DalvetoScreen.SupportScreen(SupportDestination.Help(uri.endpoint))
            is UriDestination.Task -> DalvetoScreen.TaskDetailsScreen(
                uri.projectId,
                PreviewType.DEEPLINK,
                uri.source
            )
            // These destinations are handled outside this router, so they resolve to null.
            UriDestination.AppLaunch,
            UriDestination.RateApp,
            UriDestination.Unsupported -> null
        }
    }

    private fun trackFilteredNonFataErrorIfNeeded(e: Exception, code: ExceptionCode) {
        // blockingFirst rethrows the checked TimeoutException from timeout() wrapped in a
        // RuntimeException, so the test looks at the cause; slow settings reads are not reported.
        if (e.cause !is TimeoutException) { // filter timeout exception
            ErrorReporter.report(code.wrap(e))
        }
    }

    override fun back() {
        backgroundScheduler.scheduleDirect {
            executeBackCommand()
        }
    }

    override fun backTo(screen: DalvetoScreen) {
        backgroundScheduler.scheduleDirect {
            executeBackToCommand(screen)
        }
    }

    override fun initScreen(screenId: Int) {
        backgroundScheduler.scheduleDirect {
            // Opening a screen by id never records analytics.
            executeNewRootScreenCommand(resolveScreen(screenId), track = false)
        }
    }

    override fun initScreen(
        uri: UriDestination,
        track: Boolean,
        callback: (Boolean, Boolean) -> Unit
    ) {
        backgroundScheduler.scheduleDirect {
            val screen = resolveScreenOrNull(uri)
            val isScreenResolved = screen != null
            if (screen != null) {
                executeNewRootScreenCommand(screen, track)
            }
            mainThreadScheduler.scheduleDirect {
                // The second flag is true only when a screen resolved and the destination does not
                // ask for a new root. For example, Unsupported gives (false, false).
                callback.invoke(isScreenResolved, isScreenResolved && !uri.startNewRoot)
            }
        }
    }

    override fun navigateTo(screenId: Int) {
        backgroundScheduler.scheduleDirect {
            // Uses resolveScreen's default fallbackEmpty = true and executeNavigateCommand's
            // default track = false.
            executeNavigateCommand(resolveScreen(screenId))
        }
    }

    /**
     * Adapts the two-flag variant for callers that only need to know whether the destination
     * resolved.
     */
    override fun navigateTo(uri: UriDestination, track: Boolean, callback: (Boolean) -> Unit) =
        navigateTo(uri, track) { isScreenResolved, _ -> callback(isScreenResolved) }

    override fun navigateTo(
        uri: UriDestination,
        track: Boolean,
        callback: (Boolean, Boolean) -> Unit
    ) {
        // Works like the deeplink initScreen but pushes onto the existing stack instead of
        // replacing the root.
        backgroundScheduler.scheduleDirect {
            val screen = resolveScreenOrNull(uri)
            val isScreenResolved = screen != null
            if (screen != null) {
                executeNavigateCommand(screen, track)
            }
            mainThreadScheduler.scheduleDirect {
                callback.invoke(isScreenResolved, isScreenResolved && !uri.startNewRoot)
            }
        }
    }

    override fun navigateTo(screen: DalvetoScreen) {
        backgroundScheduler.scheduleDirect {
            executeNavigateCommand(screen)
        }
    }

    override fun replaceScreen(screenId: Int, track: Boolean) {
        backgroundScheduler.scheduleDirect {
            // The track flag reaches resolveScreen as fallbackEmpty and decides whether a
            // suspicious worker sees EmptyScreen; executeReplaceCommand itself always tracks with
            // false.
            executeReplaceCommand(resolveScreen(screenId, track))
        }
    }

    override fun replaceScreen(screenId: Int) =
        replaceScreen(screenId, track = true)

    override fun replaceScreen(screen: DalvetoScreen) {
        // The given screen is used as is, with no suspicious-worker substitution.
        backgroundScheduler.scheduleDirect {
            executeReplaceCommand(screen)
        }
    }
}
