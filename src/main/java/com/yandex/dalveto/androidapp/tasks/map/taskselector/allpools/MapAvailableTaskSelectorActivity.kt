/*
 * Hosts one map task-selector fragment that shows available tasks, and takes all of its settings
 * from launch intent extras written by the nested IntentBuilder under the private keys in the
 * companion object. onCreate injects dependencies first, then records a geo-notification click and
 * a screen-opened flag, and adds the fragment once under a fixed tag. Later intents go through
 * onNewIntent, which finds that tagged fragment and moves its camera. The fragment can put custom
 * views into a toolbar container through the SwitcheableToolbarView methods, which also toggle the
 * container's enabled state.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.google.android.material.appbar.AppBarLayout
import com.yandex.dalveto.androidapp.BaseWorkerActivity
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import com.yandex.dalveto.androidapp.tasks.common.SwitcheableToolbarView
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapTaskSelectorFragment
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapTasksSource
import com.yandex.dalveto.androidapp.utils.ActivityUtils
import com.yandex.dalveto.androidapp.utils.CollectionUtils
import com.yandex.dalveto.androidapp.utils.task.Source

class MapAvailableTaskSelectorActivity : BaseWorkerActivity(), SwitcheableToolbarView {

    /**
     * Assigned near the end of onCreate and read on every configuration change; as a lateinit
     * field it throws if read before onCreate sets it.
     */
    private lateinit var appBarLayout: AppBarLayout
    /**
     * Set by injector.inject(this) in setupWithInjections, which onCreate calls before the first
     * use of either injected field.
     */
    lateinit var geoNotificationsInteractor: GeoNotificationsInteractor
    lateinit var userHappinessRepository: UserHappinessRepository

    /**
     * Each of these getters reads getIntent() again on every access. onNewIntent never calls
     * setIntent, so they keep the launch intent's values, and onNewIntent reads its own argument
     * instead. -1 means no project id was passed.
     */
    private val projectId: Long
        get() = intent.getLongExtra(EXTRA_PROJECT_ID, -1L)

    /**
     * Falls back to the localized "available tasks" string when the intent has no title extra.
     */
    private val projectTitle: String
        get() = intent.getStringExtra(EXTRA_PROJECT_TITLE) ?: getString(R.string.tasks_available)

    private val poolIds: LongArray?
        get() = intent.getLongArrayExtra(EXTRA_POOL_IDS)

    private val position: Position?
        get() = getPositionFromIntent(intent)

    private val zoom: Float?
        get() = getZoomFromIntent(intent)

    private val keepPoolSelectionContext: Boolean
        get() = intent.getBooleanExtra(EXTRA_KEEP_POOL_SELECTION_CONTEXT, false)

    /**
     * Defaults to DEEPLINK when the intent was built without a track-source extra.
     */
    private val trackSource: Source
        get() = intent.getSerializableExtra(EXTRA_TRACK_SOURCE) as Source? ?: Source.DEEPLINK

    private val openAtUserPosition: Boolean
        get() = openAtUserPositionFromIntent(intent)

    private lateinit var switcheableToolbarContainer: ViewGroup

    private fun getPositionFromIntent(intent: Intent): Position? {
        return intent.getParcelableExtra(EXTRA_USER_POSITION)
    }

    private fun getZoomFromIntent(intent: Intent): Float? {
        // NaN marks a missing zoom extra
        val floatExtra = intent.getFloatExtra(EXTRA_ZOOM, java.lang.Float.NaN)
        return if (java.lang.Float.isNaN(floatExtra)) null else floatExtra
    }

    private fun openAtUserPositionFromIntent(intent: Intent): Boolean {
        return intent.getBooleanExtra(EXTRA_OPEN_AT_SUER_POSITION, false)
    }

    /**
     * After recreation the fragment manager restores the tagged fragment, so looking it up by tag
     * first keeps a second copy from being added on top of it.
     */
    private fun addFragmentIfNeeded() {
        var fragment = supportFragmentManager.findFragmentByTag(TAG_TASK_SELECTOR)
        if (fragment == null) {
            fragment = MapTaskSelectorFragment
                .getNewInstance(
                    MapTasksSource.AVAILABLE,
                    trackSource,
                    projectTitle,
                    false,
                    poolIds,
                    position,
                    keepPoolSelectionContext,
                    zoom,
                    openAtUserPosition,
                    projectId
                )
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment, TAG_TASK_SELECTOR)
                .commit()
        }
    }

    /**
     * Tracks a click only when the flag is set and both the id and the creation-time extras exist,
     * so the 0 defaults below are never used. For example, setFromGeoNotification(5, t) writes all
     * three extras and leads to trackClickedNotification(5, t).
     */
    private fun trackGeoNotificationClicked(intent: Intent) {
        if (intent.getBooleanExtra(EXTRA_FROM_GEO_NOTIFICATION, false)) {
            if (!intent.hasExtra(EXTRAS_GEO_NOTIFICATION_ID)) {
                return
            }
            if (!intent.hasExtra(EXTRAS_GEO_NOTIFICATION_CREATION_TIME)) {
                return
            }
            val geoNotificationId = intent.getIntExtra(EXTRAS_GEO_NOTIFICATION_ID, 0)
            val creationTime = intent.getLongExtra(EXTRAS_GEO_NOTIFICATION_CREATION_TIME, 0L)
            geoNotificationsInteractor.trackClickedNotification(geoNotificationId, creationTime)
        }
    }

    /**
     * A false continuousScrolling disables the container until removeCustomToolbarView enables it
     * again.
     */
    override fun addCustomToolbarView(view: View, continuousScrolling: Boolean) {
        switcheableToolbarContainer.isEnabled = continuousScrolling
        switcheableToolbarContainer.addView(view)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ActivityUtils.setupOrientation(this, appBarLayout, newConfig, true)
    }

    /**
     * Injection has to come before the tracking and repository calls because they use lateinit
     * injected fields. The layout is set first so the toolbar and container ids exist. commit()
     * only schedules the fragment transaction, so the two findViewById lookups after it still run
     * before the transaction executes.
     */
    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)
        setContentView(R.layout.tasks_on_map_selector_available_activity)
        setupWithInjections(injector)
        trackGeoNotificationClicked(intent)
        userHappinessRepository.saveUserOpenedAvailableTasksMapScreen(true)
        ActivityUtils.setupToolbar(this, R.id.toolbar)
        addFragmentIfNeeded()
        appBarLayout = findViewById(R.id.appBarLayout)
        switcheableToolbarContainer = findViewById(R.id.switchableToolbarContainer)
    }

    override fun getFragmentContainerId(): Int = R.id.container

    /**
     * Only a zoom extra triggers a camera move; position may be null and is passed on unchanged.
     * For example, an intent built with putZoom(14f) and no position calls
     * moveCameraToPositionAndZoom(null, 14f, flag). If no MapTaskSelectorFragment is attached yet,
     * the intent only gets its click tracked.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        trackGeoNotificationClicked(intent)
        val position = getPositionFromIntent(intent)
        val zoom = getZoomFromIntent(intent)
        if (zoom != null) {
            val openAtSuerPosition = openAtUserPositionFromIntent(intent)
            val fragment = supportFragmentManager.findFragmentByTag(TAG_TASK_SELECTOR)
            if (fragment is MapTaskSelectorFragment) {
                fragment.moveCameraToPositionAndZoom(position, zoom, openAtSuerPosition)
                fragment.prepareForGeoPush()
            }
        }
    }

    /**
     * Re-enabling here undoes any false set by addCustomToolbarView.
     */
    override fun removeCustomToolbarView(view: View) {
        switcheableToolbarContainer.removeView(view)
        switcheableToolbarContainer.isEnabled = true
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        injector.inject(this)
    }

    /**
     * The track source is always written; other extras appear only if their methods are called.
     * build returns the same Intent object, so builder calls made after build still change it.
     */
    class IntentBuilder(context: Context, source: Source) {
        private val intent: Intent = Intent(context, MapAvailableTaskSelectorActivity::class.java)
            .putExtra(EXTRA_TRACK_SOURCE, source)

        fun openAtUserPosition(): IntentBuilder {
            intent.putExtra(EXTRA_OPEN_AT_SUER_POSITION, true)
            return this
        }

        fun putData(
            poolIds: Collection<Long>,
            projectId: Long,
            projectTitle: String,
            keepPoolSelectionContext: Boolean
        ): IntentBuilder {
            // Stored as a LongArray because the poolIds getter reads it with getLongArrayExtra.
            intent.putExtra(EXTRA_POOL_IDS, CollectionUtils.toLongArray(poolIds))
            intent.putExtra(EXTRA_PROJECT_ID, projectId)
            intent.putExtra(EXTRA_PROJECT_TITLE, projectTitle)
            intent.putExtra(EXTRA_KEEP_POOL_SELECTION_CONTEXT, keepPoolSelectionContext)
            return this
        }

        fun putPosition(position: Position?): IntentBuilder {
            // A null position is stored as a null extra, which the position getter reads back as
            // null.
            intent.putExtra(EXTRA_USER_POSITION, position)
            return this
        }

        fun putZoom(zoom: Float): IntentBuilder {
            // Any zoom other than NaN is read back as given; a NaN would be read as no zoom at
            // all.
            intent.putExtra(EXTRA_ZOOM, zoom)
            return this
        }

        fun setFromGeoNotification(geoNotificationId: Int, creationTime: Long): IntentBuilder {
            intent.putExtra(EXTRA_FROM_GEO_NOTIFICATION, true)
            intent.putExtra(EXTRAS_GEO_NOTIFICATION_ID, geoNotificationId)
            intent.putExtra(EXTRAS_GEO_NOTIFICATION_CREATION_TIME, creationTime)
            return this
        }

        fun build(): Intent {
            return intent
        }
    }

    companion object {

        /**
         * Each key is shared by a builder method and a getter, so renaming one side makes that
         * extra fall back to its default.
         */
        private const val EXTRA_ZOOM = "zoomMap"
        private const val EXTRA_KEEP_POOL_SELECTION_CONTEXT = "keepPoolSelectionContext"
        private const val EXTRA_POOL_IDS = "poolIds"
        private const val EXTRA_PROJECT_ID = "projectId"
        private const val EXTRA_PROJECT_TITLE = "projectTitle"
        private const val EXTRA_USER_POSITION = "moveToUserPosition"
        private const val EXTRA_OPEN_AT_SUER_POSITION = "openAtUserPosition"

        private const val EXTRA_TRACK_SOURCE = "trackSource"

        private const val EXTRA_FROM_GEO_NOTIFICATION = "fromGeoNotification"
        private const val EXTRAS_GEO_NOTIFICATION_ID = "extrasGeoNotificationId"
        private const val EXTRAS_GEO_NOTIFICATION_CREATION_TIME = "extrasGeoNotificationCreationTime"

        /**
         * The same tag is used to add the fragment and to find it in addFragmentIfNeeded and
         * onNewIntent.
         */
        private val TAG_TASK_SELECTOR: String = MapTaskSelectorFragment::class.java.simpleName
    }
}
