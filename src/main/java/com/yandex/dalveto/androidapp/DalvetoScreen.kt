/*
 * Defines the navigation destinations for a Cicerone router as a sealed hierarchy, where each
 * nested screen either builds a fragment (FragmentScreen) or an Intent (ActivityScreen). Every
 * screen carries a resource id and a flag saying whether it launches an activity. Equality depends
 * on the runtime class and that id, never on constructor arguments, except in the one data class.
 * The track hook lets a screen send an analytics event, and most screens report a fixed event
 * name. AvailableTasksListScreen also lets an already shown tabs fragment be updated in place
 * through tryReplaceSubscreen.
 */
package com.yandex.dalveto.androidapp

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import reporting.ErrorReporter as ReporterInstance
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.yandex.dalveto.androidapp.achievements.presentation.overview.AchievementsOverviewFragment
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule
import com.yandex.dalveto.androidapp.auth.integration.login.LoginActivity
import com.yandex.dalveto.androidapp.developer_options.presentation.events_history.list.EventsHistoryFragment
import com.yandex.dalveto.androidapp.developer_options.presentation.local_config.edit.EditLocalConfigFragment
import com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list.LocalConfigFragment
import com.yandex.dalveto.androidapp.goals.earnings.domain.EarningsGoalAnalyticsHelper
import com.yandex.dalveto.androidapp.goals.earnings.presentation.create.CreateEarningsGoalFragment
import com.yandex.dalveto.androidapp.goals.earnings.presentation.view.EarningsGoalFragment
import com.yandex.dalveto.androidapp.localization.domain.entities.TaskLanguage
import com.yandex.dalveto.androidapp.messages.entity.MsgThread
import com.yandex.dalveto.androidapp.messages.presentation.overview.MessagesMainFragment
import com.yandex.dalveto.androidapp.messages.presentation.thread.MessagesThreadFragment
import com.yandex.dalveto.androidapp.money.activities.MoneyMainFragment
import com.yandex.dalveto.androidapp.notifications.geo.presentation.GeofenceMapFragment
import com.yandex.dalveto.androidapp.phone.PhoneScenario
import com.yandex.dalveto.androidapp.profile.presentation.delete.DeleteAccountFlowFragment
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.LanguagesFlowFragment
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouterActivity
import com.yandex.dalveto.androidapp.settings.SettingsMainFragment
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsActivity
import com.yandex.dalveto.androidapp.settings.presentation.pin.PinViewTypeSettingsActivity
import com.yandex.dalveto.androidapp.skills.presentation.SkillsFragment
import com.yandex.dalveto.androidapp.support.presentation.other.OtherFragment
import com.yandex.dalveto.androidapp.support.presentation.support.SupportActivity
import com.yandex.dalveto.androidapp.support.presentation.support.SupportDestination
import com.yandex.dalveto.androidapp.support.referral.ReferralBonusesActivity
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType
import com.yandex.dalveto.androidapp.task.preview.view.TaskPreviewActivity
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.TasksTab
import com.yandex.dalveto.androidapp.tasks.available.presentation.categories.CategoriesFragment
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.AvailableFiltersSortFragment
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksTabsFragment
import com.yandex.dalveto.androidapp.tasks.available.presentation.requesters.RequestersFragment
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.DoneTasksFragment
import com.yandex.dalveto.androidapp.tasks.emptystate.EmptyStateReason
import com.yandex.dalveto.androidapp.tasks.emptystate.presentation.EmptyStateFragment
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapTaskSelectorFragment
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapTasksSource
import com.yandex.dalveto.androidapp.tasks.reserved.ReservedTasksFragment
import com.yandex.dalveto.androidapp.utils.task.Source

/**
 * The private constructor means only the screens nested here can extend this class. isActivity is
 * passed by hand for each screen, and in every screen here it is true exactly when the screen
 * implements ActivityScreen, so a new screen has to keep those two in step.
 */
sealed class DalvetoScreen private constructor(
        @IdRes
        val screenId: Int,
        val isActivity: Boolean = false
) : Screen {

    /**
     * Two screens are equal only when they have the same runtime class and the same screenId.
     * Constructor arguments are ignored, so EditLocalConfigScreen("a") equals
     * EditLocalConfigScreen("b").
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing classes keeps screens that share an id apart. For example,
        // AvailableTasksListScreen and AvailableTasksMapScreen both use R.id.tasks_available but
        // are not equal.
        if (javaClass != other?.javaClass) return false

        other as DalvetoScreen
        if (screenId != other.screenId) return false

        return true
    }

    /**
     * Equal screens always share a screenId, so this stays consistent with equals. Screens of
     * different classes with the same id get the same hash but still compare unequal.
     */
    override fun hashCode(): Int {
        return screenId
    }

    /**
     * The default does nothing. Only DoneTasksListScreen and ReservedTasksListScreen read
     * isBackRun; the other overrides report on every call.
     */
    open fun track(isBackRun: Boolean) {
        // will be overriden
    }

    /**
     * The fragment is built directly with its constructor, so the FragmentFactory argument goes
     * unused. It reports run_settings whether or not isBackRun is set.
     */
    object SettingsScreen : DalvetoScreen(R.id.settings, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = SettingsMainFragment()

        override fun track(isBackRun: Boolean) {
            ReporterInstance.report("run_settings")
        }
    }

    /**
     * An activity screen with no analytics, because it keeps the empty track default.
     */
    object NotificationSettingsScreen : DalvetoScreen(R.id.notifications, true), ActivityScreen {
        override fun createIntent(context: Context): Intent = Intent(context, NotificationsActivity::class.java)
    }

    object OthersScreen : DalvetoScreen(R.id.others, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = OtherFragment.getNewInstance()
        override fun track(isBackRun: Boolean) {
            ReporterInstance.report("run_more")
        }
    }

    /**
     * The login activity builds its own start Intent from the context, and this screen adds
     * nothing to it.
     */
    object LoginScreen : DalvetoScreen(R.id.login_screen, true), ActivityScreen {
        override fun createIntent(context: Context): Intent = LoginActivity.getStartIntent(context)
    }

    object ReferralScreen : DalvetoScreen(R.id.referral_screen, true), ActivityScreen {
        override fun createIntent(context: Context): Intent = ReferralBonusesActivity.getStartIntent(context)
    }

    object PinViewScreen : DalvetoScreen(R.id.pin_view, true), ActivityScreen {
        override fun createIntent(context: Context): Intent = PinViewTypeSettingsActivity.getStartIntent(context)
    }

    object LocalConfigScreen : DalvetoScreen(R.id.local_config, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = LocalConfigFragment.getNewInstance()
        override fun track(isBackRun: Boolean) {
            ReporterInstance.report("run_pin_format_setting")
        }
    }

    /**
     * A null id is passed unchanged to the fragment. Because equality ignores id, two edit screens
     * for different entries still compare equal.
     */
    class EditLocalConfigScreen(val id: String? = null) : DalvetoScreen(R.id.edit_local_config, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = EditLocalConfigFragment.getNewInstance(id)
    }

    object EventsHistoryScreen : DalvetoScreen(R.id.events_history, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = EventsHistoryFragment.getNewInstance()
    }

    /**
     * Builds an implicit ACTION_VIEW intent with no target component, so the system picks the app
     * that handles the parsed URI.
     */
    class ActionViewScreen(private val url: String) : DalvetoScreen(R.id.action_view, true), ActivityScreen {
        override fun createIntent(context: Context) =
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    /**
     * Opened from the skills screen, whose menu item stays selected; with an achievement id, its
     * details open over the list.
     */
    class AchievementsScreen(private val achievementId: String? = null) : DalvetoScreen(R.id.skills, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = AchievementsOverviewFragment.getNewInstance(achievementId)
    }

    /**
     * This shares R.id.skills with AchievementsScreen, but the two differ in class, so they are
     * unequal.
     */
    object SkillsScreen : DalvetoScreen(R.id.skills, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = SkillsFragment.getNewInstance()
        override fun track(isBackRun: Boolean) {
            ReporterInstance.report("run_rating_skills")
        }
    }

    object MoneyScreen : DalvetoScreen(R.id.money, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = MoneyMainFragment.getNewInstance()

        override fun track(isBackRun: Boolean) {
            ReporterInstance.report("run_money")
        }
    }

    /**
     * Reports only on forward navigation. Returning to this list with isBackRun true sends no
     * event.
     */
    object DoneTasksListScreen : DalvetoScreen(R.id.tasks_done, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = DoneTasksFragment()
        override fun track(isBackRun: Boolean) {
            if (!isBackRun) {
                ReporterInstance.report("run_my_done_tasks_list")
            }
        }
    }

    /**
     * With tabToOpen null, the fragment receives null and tryReplaceSubscreen changes nothing.
     * openedFormInnerLink defaults to false and is passed through to the fragment in both paths.
     */
    class AvailableTasksListScreen(val tabToOpen: TasksTab? = null, val openedFormInnerLink: Boolean = false) :
            DalvetoScreen(R.id.tasks_available, false), FragmentScreen, SubScreenContainer {

        override fun createFragment(factory: FragmentFactory) =
                AvailableTasksTabsFragment.getNewInstance(tabToOpen, openedFormInnerLink)

        /**
         * Returning true means the fragment already on screen accepted this screen, so no new
         * fragment is needed. If the fragment is an AvailableTasksTabsFragment and tabToOpen is
         * null, it still returns true without calling updatePage. Any other fragment returns
         * false.
         */
        override fun tryReplaceSubscreen(fragment: Fragment): Boolean {
            return when (fragment) {
                is AvailableTasksTabsFragment -> {
                    // updatePage receives the same openedFormInnerLink flag that createFragment
                    // would pass to a new fragment.
                    tabToOpen?.let { tab -> fragment.updatePage(tab, openedFormInnerLink) }
                    true
                }
                else -> false
            }
        }
    }

    /**
     * This shares the list screen's id but builds the map selector over the AVAILABLE source.
     * ReservedTasksMapScreen makes the same call with RESERVED.
     */
    object AvailableTasksMapScreen : DalvetoScreen(R.id.tasks_available, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory) =
                MapTaskSelectorFragment.getNewInstance(MapTasksSource.AVAILABLE, Source.MAP, null, true)
    }

    /**
     * Like the done-tasks list, this skips the event when isBackRun is true.
     */
    object ReservedTasksListScreen : DalvetoScreen(R.id.tasks_reserved, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = ReservedTasksFragment()

        override fun track(isBackRun: Boolean) {
            if (!isBackRun) {
                ReporterInstance.report("run_my_active_tasks_list")
            }
        }
    }

    /**
     * A separate class from ReservedTasksListScreen, so the two are unequal even though both use
     * R.id.tasks_reserved.
     */
    object ReservedTasksMapScreen : DalvetoScreen(R.id.tasks_reserved, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory) =
                MapTaskSelectorFragment.getNewInstance(MapTasksSource.RESERVED, Source.MAP, null, true)
    }

    /**
     * Picks the start Intent by whether a destination was given: a non-null destination gets the
     * destination-specific intent, and null gets the generic one.
     */
    class SupportScreen(private val supportDestination: SupportDestination? = null) :
            DalvetoScreen(R.id.support_screen, true), ActivityScreen {
        override fun createIntent(context: Context) = if (supportDestination != null) {
            SupportActivity.getStartIntentForDestination(context, supportDestination)
        } else {
            SupportActivity.getStartIntent(context)
        }
    }

    /**
     * This shares R.id.profile_edit with SecurePhoneScreen. Both open ProfileRouterActivity but
     * through different Intent builders.
     */
    object ProfileEditRouterScreen : DalvetoScreen(R.id.profile_edit, true), ActivityScreen {
        override fun createIntent(context: Context): Intent = ProfileRouterActivity.getProfileEditStartIntent(context)
        override fun track(isBackRun: Boolean) {
            ReporterInstance.report("run_profile_edit")
        }
    }

    /**
     * This is a data class and the overrides in DalvetoScreen are not final, so Kotlin generates
     * equals and hashCode here from phoneScenario. Unlike the other screens, two instances with
     * different scenarios are unequal.
     */
    data class SecurePhoneScreen(private val phoneScenario: PhoneScenario) : DalvetoScreen(R.id.profile_edit, true), ActivityScreen {
        override fun createIntent(context: Context): Intent = ProfileRouterActivity.getProfileEditMissingPhoneIntent(context, phoneScenario)

        override fun track(isBackRun: Boolean) {
            ReporterInstance.report("run_secure_phone")
        }
    }

    /**
     * Equality ignores projectId, previewType and source, so details screens for two different
     * projects compare equal.
     */
    class TaskDetailsScreen(val projectId: Long, val previewType: PreviewType, val source: Source) : DalvetoScreen(R.id.task_details_screen, true), ActivityScreen {
        override fun createIntent(context: Context): Intent {
            // Each createIntent call writes the source to the tracking preferences before the
            // Intent is built, even if the Intent is never started. apply() updates the in-memory
            // preferences at once and writes to disk asynchronously.
            PreferencesModule.getSourceTrackingPrefs(context).edit().setSource(source).apply()
            // run makes TaskPreviewActivity the receiver, so both getStartIntent and inputBuilder
            // are called on it. The input carries only previewType and projectId, and source
            // reaches the activity only through the preferences written above.
            return TaskPreviewActivity.run {
                getStartIntent(context, inputBuilder().previewType(previewType).projectId(projectId).build())
            }
        }
    }

    /**
     * Reports run_project_label_class on every track call.
     */
    object CategoriesScreen : DalvetoScreen(R.id.project_categories, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = CategoriesFragment.getNewInstance()

        override fun track(isBackRun: Boolean) {
            ReporterInstance.report("run_project_label_class")
        }
    }

    object MessagesScreen : DalvetoScreen(R.id.messages, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = MessagesMainFragment()

        override fun track(isBackRun: Boolean) {
            ReporterInstance.report("run_messages")
        }
    }

    object GeofencesMapScreen: DalvetoScreen(R.id.geofences_map, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = GeofenceMapFragment.getNewInstance()
    }

    /**
     * The thread is handed to the fragment factory method. Equality ignores it, so screens for two
     * different threads compare equal.
     */
    class MessagesThreadScreen(private val msgThread: MsgThread) : DalvetoScreen(R.id.messages_threads, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = MessagesThreadFragment.newInstance(msgThread)
    }

    /**
     * The language list is passed as given to the flow fragment.
     */
    class LanguagesSelectionFlowScreen(private val languages: List<TaskLanguage>) : DalvetoScreen(R.id.edit_languages_screen, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment = LanguagesFlowFragment.getNewInstance(languages)
    }

    class AvailableFiltersSortScreen(val projectLabelsEnabled: Boolean) : DalvetoScreen(R.id.available_filters_sort, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = AvailableFiltersSortFragment.getNewInstance(projectLabelsEnabled)
    }

    /**
     * contextScreenId is a separate id handed to the fragment. It does not replace this screen's
     * own R.id.empty_state_screen, so equality uses only the latter.
     */
    class EmptyScreen(private val contextScreenId: Int, private val reason: EmptyStateReason? = null) : DalvetoScreen(R.id.empty_state_screen, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = EmptyStateFragment.getNewInstance(contextScreenId, reason)
    }

    /**
     * Analytics go through EarningsGoalAnalyticsHelper instead of the error reporter, and fire
     * whether or not isBackRun is set.
     */
    object EarningsGoalScreen: DalvetoScreen(R.id.earnings_goal, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = EarningsGoalFragment.newInstance()
        override fun track(isBackRun: Boolean) {
            EarningsGoalAnalyticsHelper.trackViewScreenOpened()
        }
    }

    /**
     * Same pattern as EarningsGoalScreen, but it records the create-screen event.
     */
    object CreateEarningsGoalScreen: DalvetoScreen(R.id.create_earnings_goal, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = CreateEarningsGoalFragment.newInstance()
        override fun track(isBackRun: Boolean) {
            EarningsGoalAnalyticsHelper.trackCreateScreenOpened()
        }
    }

    /**
     * A fragment screen with no analytics, because it keeps the empty track default.
     */
    object DeleteAccountFlowScreen : DalvetoScreen(R.id.delete_account_flow_screen, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = DeleteAccountFlowFragment.getNewInstance()
    }

    /**
     * Reports run_requesters on every track call, including back navigation.
     */
    object RequestersScreen : DalvetoScreen(R.id.requesters, false), FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = RequestersFragment.getNewInstance()
        override fun track(isBackRun: Boolean) {
            ReporterInstance.report("run_requesters")
        }
    }
}
