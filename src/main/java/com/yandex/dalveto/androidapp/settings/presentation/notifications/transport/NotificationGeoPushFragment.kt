/*
 * A settings screen for geo push notifications, with a switch to turn them on, a choice between
 * all tasks and bookmarked ones, a minimum price seek bar counted in hundredths of the currency
 * unit, and a frequency picker. onCreate reads the notification from saved state or from the
 * arguments, then injects dependencies and builds the presenter around it. onViewCreated binds the
 * views and fills them from the notification's properties. Each user change goes to the presenter,
 * which calls back through the NotificationGeoPushView methods. Turning the switch on first runs
 * the requirement requester, and the switch flips back off if that is refused or fails.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.yandex.crowd.core.ui.fragment.BackPressHandler
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.databinding.FragmentGeoPushSettingsBinding
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.settings.presentation.notifications.UserInteractionResult
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.GeoPushNotificationProperties
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationFrequency
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationType
import com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters.CompositeRequirmentRequester
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import com.yandex.dalveto.androidapp.utils.findView
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.math.min
import decimal.DecimalConverter
import kotlin.toBigDecimal
import html.HtmlText
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as ToastMessages
import views.setVisible
import com.tbruyelle.rxpermissions2.RxPermissions as PermissionsRequester

@Suppress("RemoveExplicitSuperQualifier")
class NotificationGeoPushFragment
    : ConcreteActivityBaseWorkerFragment<NotificationTransportsActivity>(),
    DialogHolder,
    NotificationGeoPushView,
    BackPressHandler {

    // The switch that turns notifications on or off. Setting isChecked in code also fires its
    // checked listener whenever the state actually changes, so the assignments at the end of the
    // setup code and in onActivityResult can start a requirement request.
    private val toggle : SwitchCompat by findView(android.R.id.toggle)
    // Non-null only between onViewCreated and onDestroyView; the binding accessor throws outside
    // that window.
    private var _binding : FragmentGeoPushSettingsBinding? = null
    private val binding: FragmentGeoPushSettingsBinding
        get() = _binding ?: error("Required value was null.")

    override var activeDialog: DalvetoDialog? = null

    private lateinit var notification: Notification.GeoPushNotification

    private lateinit var permissionsRequester: PermissionsRequester
    // Lazy, so it is built on the first request. By then onViewCreated has assigned
    // permissionsRequester; building it earlier would read an uninitialized lateinit.
    private val compositeRequirmentRequester : CompositeRequirmentRequester by lazy {
        CompositeRequirmentRequester.createInitGeoNotificationRequester(
            this, geoNotificationsInteractor, permissionsRequester, this
        )
    }

    // Starts as the stored minPrice, copied in onCreate. Seek bar moves do not update it, so
    // setupMaxMinPrice always reapplies this original value.
    private var currentPrice: Int = 0
    // Preselects an entry in the frequency dialog and is replaced by each choice made there.
    private var currentFrequency: NotificationFrequency = NotificationFrequency.WITHOUT_RESTRICTIONS

    private lateinit var presenter: NotificationGeoPushPresenter
    @Inject
    lateinit var geoNotificationsInteractor: GeoNotificationsInteractor
    @Inject
    lateinit var moneyFormatter: MoneyFormatter

    override val standardErrorsView: StandardErrorsView by lazy {
        SimpleStandardErrorsView.createNotNull(this)
    }

    // The binding is assigned before the presenter is told the view exists, so that presenter
    // callbacks such as setupMaxMinPrice can reach the views.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentGeoPushSettingsBinding.bind(view)

        presenter.onViewCreated()

        view.findViewById<TextView>(android.R.id.title).setText(R.string.notification_transport_mobile_long)
        binding.tvLocationWarning.text = HtmlText.fromHtml(getString(R.string.geo_push_settings_second_top_warining_message))
        // Must be assigned before setupGeoPushView. Checking the toggle there can trigger the
        // requirement request, and that builds the lazy requester from this field.
        permissionsRequester = PermissionsRequester(requireActivity())
        setupGeoPushView(notification.notificationProperties)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is notified before the binding is cleared.
        presenter.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the same key as the arguments, so onCreate restores it from here in
        // preference to the original arguments.
        outState.putParcelable(NOTIFICATION_EXTRA, notification)
        super.onSaveInstanceState(outState)
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        injector.inject(this)

        // Needs the notification already set, which is why onCreate calls this only after
        // restoring it successfully.
        presenter = NotificationGeoPushPresenterImpl(this, injector, this.notification)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_geo_push_settings, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)

        // This local shadows the fragment's own arguments property. After a recreation, the saved
        // bundle wins; on first creation, the arguments bundle is used.
        val arguments = savedInstanceState ?: arguments

        val parceableNotification = arguments?.getParcelable<Notification.GeoPushNotification>(NOTIFICATION_EXTRA)
        if (parceableNotification != null) {
            notification = parceableNotification
            currentPrice = notification.notificationProperties.minPrice
            currentFrequency = notification.notificationProperties.notificationFrequency
            setupWithInjections(injector)
        } else {
            // Without a notification, no injection happens and no presenter is created; the host
            // activity is asked to cancel.
            finishWithCancel(false)
        }
    }

    @SuppressLint("AutoDispose", "CheckResult")
    private fun checkForNotificationsWithResult(binding: FragmentGeoPushSettingsBinding) {
        compositeRequirmentRequester.request().subscribe({ grantStatus ->

            if (grantStatus is UserInteractionResult.WentToSettings || grantStatus is UserInteractionResult.Canceled) {
                toggle.isChecked = false
            } else if (grantStatus == UserInteractionResult.Granted) {

                binding.grType.visibility = View.VISIBLE

                val isChecked: Boolean = binding.rbTypeAll.isChecked
                binding.grPrice.visibility = ViewUtils.VISIBLE_GONE_TRANSFORMER(isChecked)

                val notificationType = if (isChecked) {
                    NotificationType.NOTIFY_ALL
                } else {
                    NotificationType.NOTIFY_BOOKMARKED
                }

                presenter.notificationTypeChanged(notificationType)
            }

        }, { toggle.isChecked = false })
    }

    // The notification group is set up last. It installs the switch listener and sets the switch
    // state, which may trigger a request that reads the radio selection setupTypeGroup has just
    // made.
    private fun setupGeoPushView(notificationProperties: GeoPushNotificationProperties) {
        setupPriceGroup(notificationProperties, binding)
        setupFrequencyGroup(notificationProperties, binding)
        setupTypeGroup(notificationProperties, binding)

        setupNotificationGroup(notificationProperties, binding)
    }

    private fun setupFrequencyGroup(notificationProperties: GeoPushNotificationProperties, binding: FragmentGeoPushSettingsBinding) {

        binding.tvFrequencyDescription.setText(notificationProperties.notificationFrequency.formatText(requireContext()))

        binding.llFrequency.setOnClickListener {

            // The choices list every NotificationFrequency value in declaration order and
            // preselect by ordinal. The chosen index maps back through ofOrdinalValue, so picking
            // the third entry yields index 2, which is ordinal 2.
            val geoPushSettingsBuilder = DalvetoDialog
                .builder()
                .setTitle(R.string.geo_push_settings_frequency_title)
                .setPositiveButtonWithChoice(
                    R.string.core_ui___action_done,
                    NotificationFrequency.values().map { it.formatText(requireContext()) },
                    currentFrequency.ordinal
                ) {
                    currentFrequency = NotificationFrequency.ofOrdinalValue(it)
                    binding.tvFrequencyDescription.setText(currentFrequency.formatText(requireContext()))
                    presenter.notificationFrequencyChanged(currentFrequency)
                }

            geoPushSettingsBuilder.build(requireContext()).show()
        }

    }

    // The price arrives in currency units and the seek bar works in hundredths. The max is set
    // before the progress, so the progress is capped by the new range. For example, a price of 30
    // gives a max of 3000. A currentPrice of 5000 is then reported to the presenter as min(5000,
    // 3000) = 3000. BigDecimal.toInt drops any fraction, so 12.345 becomes 1234.
    override fun setupMaxMinPrice(price: BigDecimal) {
        binding.tvPriceMin.text = moneyFormatter.format(DecimalConverter.minPrice)
        binding.tvPriceMax.text = moneyFormatter.format(price)

        val maxPriceCents = (price * BigDecimal(100)).toInt()
        binding.sbarPrice.max = (price * BigDecimal(100)).toInt()
        binding.sbarPrice.progress = currentPrice

        val correctedProgress = min(currentPrice, maxPriceCents)
        presenter.notificationMinPriceChanged(correctedProgress)
    }

    private fun setupPriceGroup(notificationProperties: GeoPushNotificationProperties, binding: FragmentGeoPushSettingsBinding) {
        // Progress is in hundredths, so a minPrice of 2550 shows as 25.5 formatted.
        binding.tvPriceValue.text = moneyFormatter.format((notificationProperties.minPrice / 100.0).toBigDecimal())
        // The label follows every progress change, including ones set in code. The presenter hears
        // only when the user lifts their finger, so progress set in code does not reach it through
        // this listener.
        binding.sbarPrice.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvPriceValue.text = moneyFormatter.format((progress / 100.0).toBigDecimal())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // no-op
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                presenter.notificationMinPriceChanged(seekBar.progress)
            }
        })
        binding.sbarPrice.progress = notificationProperties.minPrice
    }

    private fun setupTypeGroup(notificationProperties: GeoPushNotificationProperties, binding: FragmentGeoPushSettingsBinding) {
        // Used as an expression through checkRemainingBranches, so the compiler demands a branch
        // for every enum value. NO_NOTIFICATION preselects "all", giving the group a selection
        // once the switch is turned on.
        when (notificationProperties.notificationType) {
            NotificationType.NO_NOTIFICATION,
            NotificationType.NOTIFY_ALL -> binding.rgrType.check(R.id.rbTypeAll)
            NotificationType.NOTIFY_BOOKMARKED -> binding.rgrType.check(R.id.rbTypeBookmarked)
        }.checkRemainingBranches
        // Installed after the initial check, so the preselection above does not notify the
        // presenter.
        binding.rgrType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbTypeAll -> {
                    presenter.notificationTypeChanged(NotificationType.NOTIFY_ALL)
                    binding.grPrice.visibility = View.VISIBLE
                }
                R.id.rbTypeBookmarked -> {
                    presenter.notificationTypeChanged(NotificationType.NOTIFY_BOOKMARKED)
                    binding.grPrice.visibility = View.GONE
                }
            }
        }
    }

    private fun setupNotificationGroup(notificationProperties: GeoPushNotificationProperties, binding: FragmentGeoPushSettingsBinding) {
        val clNotification = binding.clNotification
        // Tapping anywhere on the row flips the switch, which then goes through the listener
        // below.
        clNotification.root.setOnClickListener { toggle.toggle() }
        toggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                checkForNotificationsWithResult(binding)
            } else {
                // Turning off hides both groups and stores NO_NOTIFICATION; turning on shows
                // nothing until the requirement request reports Granted.
                binding.grType.visibility = View.GONE
                binding.grPrice.visibility = View.GONE
                presenter.notificationTypeChanged(NotificationType.NO_NOTIFICATION)
            }
        }
        // NOTIFY_BOOKMARKED shows the type group without the price, NOTIFY_ALL shows both, and
        // NO_NOTIFICATION hides both.
        val isNotificationListEnabled = notificationProperties.notificationType != NotificationType.NO_NOTIFICATION
        binding.grType.setVisible(isNotificationListEnabled)

        val isAllNotifyChecked = notificationProperties.notificationType == NotificationType.NOTIFY_ALL
        binding.grPrice.setVisible(isAllNotifyChecked)
        // Set after the listener is installed. If this changes the switch to on, the requirement
        // request runs as soon as the screen opens.
        toggle.isChecked = isNotificationListEnabled
    }

    override fun finishWithCancel(result: Boolean) {
        // Cancelling and finishing are both left to the typed host activity.
        requireTypedActivity().finishWithCancel(result)
    }

    override fun finishWithResult(notification: Notification) {
        requireTypedActivity().finishWithResult(notification)
    }

    override fun showTransportsSavedToast() {
        ToastMessages.show(requireContext(), R.string.notification_transports_save_success)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from any of these settings screens re-checks the switch. If it was off, the
        // listener reruns the requirement request; if it is already on, nothing happens.
        when (requestCode) {
            APPLICATION_DETAILS_SETTINGS_RESULT_CODE,
            LOCATION_SOURCE_SETTINGS_RESULT_CODE,
            NOTIFICATIONS_SETTINGS_RESULT_CODE -> toggle.isChecked = true
        }
    }

    override fun handleOnBackPressed(): Boolean {
        // Back is always consumed here; the presenter decides how the screen closes.
        presenter.onBackPressed()
        return true
    }

    companion object {
        private const val NOTIFICATION_EXTRA = "notification-extra"

        /**
         * Request codes that onActivityResult matches. Whatever starts the settings screens has to
         * pass these same values.
         */
        const val APPLICATION_DETAILS_SETTINGS_RESULT_CODE: Int = 1
        const val LOCATION_SOURCE_SETTINGS_RESULT_CODE: Int = 2
        const val NOTIFICATIONS_SETTINGS_RESULT_CODE: Int = 3

        /**
         * Puts the notification under the key that onCreate reads. Without it, the fragment
         * cancels itself on creation.
         */
        fun getNewInstance(notification: Notification.GeoPushNotification): NotificationGeoPushFragment {
            val notificationGeoPushFragment = NotificationGeoPushFragment()
            val args = Bundle()
            args.putParcelable(NOTIFICATION_EXTRA, notification)
            notificationGeoPushFragment.arguments = args
            return notificationGeoPushFragment
        }
    }
}
