/*
 * Builds what a user needs to reach support: an email template carrying device and account details
 * with an optional log file, and URLs for support forms about task, wallet or other issues. Every
 * path starts from the first DeviceInfo emitted by the device info provider, and the email path
 * zips it with the first ContactInfo for the ERROR email type before asking the syslog interactor
 * to write a log file. All three form URL methods go through supportFormUrl, which adds the user
 * and environment sections before the caller's issue section. The current user is read from
 * UserManager each time a pipeline runs, not when the interactor is created.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors

import android.net.Uri
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.resources.User
import com.yandex.dalveto.androidapp.resources.UserRole
import com.yandex.dalveto.androidapp.resources.user.UserManager
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.support.domain.entities.ContactInfo
import com.yandex.dalveto.androidapp.support.domain.entities.DeviceInfo
import com.yandex.dalveto.androidapp.support.domain.entities.EmailTemplate
import com.yandex.dalveto.androidapp.support.domain.entities.EmailType
import com.yandex.dalveto.androidapp.support.domain.entities.EnvironmentElement.Companion.environment
import com.yandex.dalveto.androidapp.support.domain.entities.MoneyIssueElement.Companion.moneyIssue
import com.yandex.dalveto.androidapp.support.domain.entities.OtherIssueElement.Companion.otherIssue
import com.yandex.dalveto.androidapp.support.domain.entities.SupportFormUrlBuilder
import com.yandex.dalveto.androidapp.support.domain.entities.TaskIssueElement.Companion.taskIssue
import com.yandex.dalveto.androidapp.support.domain.entities.UserElement.Companion.user
import com.yandex.dalveto.androidapp.support.domain.entities.WalletIssueInfo
import com.yandex.dalveto.androidapp.support.domain.gateways.ContactInfoProvider
import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider
import com.yandex.dalveto.androidapp.task.execution.common.complaints.ComplaintReason
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError as SettingsOperation
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import com.yandex.dalveto.androidapp.utils.Optional
import com.yandex.dalveto.androidapp.analytics.domain.interactors.SyslogInteractor

class ContactUsInteractorImpl(
    private val userManager: UserManager,
    private val authorizedWebUrls: AuthorizedWebUrls,
    private val syslogInteractor: SyslogInteractor,
    private val contactInfoProvider: ContactInfoProvider,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val stringsProviderFactory: StringsProviderFactory,
    private val localizationService: LocalizationService
) : ContactUsInteractor {

    override fun buildEmailTemplate(): Single<EmailTemplate> {
        // zip waits for both sources; if either provider completes without emitting, firstOrError
        // signals an error and the whole template fails.
        return Singles.zip(deviceInfo(), contactInfo())
            .flatMap { (deviceInfo, contactInfo) ->
                val user = userManager.user

                // The user is read once and passed to both the log prefix and the email body, so
                // both describe the same account.
                return@flatMap createLogFile(user, deviceInfo)
                    .map { logFile ->
                        EmailTemplate(
                            mailTo = listOf(contactInfo.email),
                            subject = contactInfo.subject,
                            info = buildEmailBody(user, deviceInfo),
                            logFile = logFile.orNull()
                        )
                    }
            }
    }

    private fun buildEmailBody(user: User, deviceInfo: DeviceInfo): String {
        // The four empty strings leave blank lines above the "--" separator, so the cursor can
        // start above the diagnostic block; lines are joined with the platform line separator.
        return listOf(
            "",
            "",
            "",
            "",
            "--",
            "Device name: ${deviceInfo.deviceName}",
            "OS: Android ${deviceInfo.systemVersion}",
            "Version: ${deviceInfo.appVersionName} (${deviceInfo.appBuildNumber})",
            "PUID: ${user.puid}",
            "DeviceId: ${deviceInfo.deviceId}",
            "UUID: ${deviceInfo.appUuid}",
            "Login: ${user.login}",
            "Username: ${user.displayName}"
        ).joinToString(separator = System.lineSeparator())
    }

    /**
     * Carries the same fields as the email body but without the blank lines and separator, and is
     * handed to the syslog interactor as the head of the log file.
     */
    private fun buildLogFilePrefix(user: User, deviceInfo: DeviceInfo): String {
        return listOf(
            "Device name: ${deviceInfo.deviceName}",
            "OS: Android ${deviceInfo.systemVersion}",
            "Version: ${deviceInfo.appVersionName} (${deviceInfo.appBuildNumber})",
            "PUID: ${user.puid}",
            "DeviceId: ${deviceInfo.deviceId}",
            "UUID: ${deviceInfo.appUuid}",
            "Login: ${user.login}",
            "Username: ${user.displayName}"
        ).joinToString(separator = System.lineSeparator())
    }

    override fun getTaskTroubleshootingFormUrl(
        pool: TaskSuitePool,
        assignmentId: String,
        complaintReason: ComplaintReason
    ): Single<String> = supportFormUrl {
        taskIssue {
            project(pool.lightweightTec.title)
            // Only the requester name goes through LocalizationService; the project title is
            // passed as stored.
            requester(localizationService.localize(pool.lightweightTec.requesterInfo.name))
            assignment(assignmentId)
            // Uses the enum constant's identifier, not a display text, as the reason value.
            reason(complaintReason.name)
        }
    }

    override fun getTroubleshootingFormUrl(): Single<String> = supportFormUrl {
        // The "other" issue section takes no fields, so the form gets only user and environment
        // data besides it.
        otherIssue()
    }

    override fun getWalletTroubleshootingFormUrl(walletInfo: WalletIssueInfo): Single<String> =
        supportFormUrl {
            moneyIssue {
                paymentSystem(walletInfo.paymentSystem)
                // The three wallet error codes are grouped into one nested error section under the
                // money issue.
                error {
                    httpCode(walletInfo.errorCode)
                    backendCode(walletInfo.errorStatus)
                    traceCode(walletInfo.traceCode)
                }
            }
        }

    /**
     * builderAction runs last inside the builder block, after user and environment, so each issue
     * section is added on top of those two.
     */
    private fun supportFormUrl(builderAction: SupportFormUrlBuilder.() -> Unit): Single<String> {
        return deviceInfo().map { deviceInfo ->
            SupportFormUrlBuilder.buildSupportFormUrl(stringsProviderFactory) {
                user(userManager.user)
                environment(deviceInfo)
                builderAction(this)
            }
        }.flatMap { url ->
            Single.just(url)
        }.onErrorResumeNext(SettingsOperation.CONTACT_US_BUILD_EMAIL_TEMPLATE.wrapSingle())
    }

    /**
     * fromCallable defers building the prefix until subscription; writeLogFile returns a Maybe,
     * and an empty completion becomes Optional.empty, so the template's logFile is null instead of
     * the chain failing.
     */
    private fun createLogFile(user: User, deviceInfo: DeviceInfo): Single<Optional<Uri?>> {
        return Single.fromCallable {
            buildLogFilePrefix(user, deviceInfo)
        }.flatMapMaybe { forcedLogPrefix ->
            syslogInteractor.writeLogFile(forcedLogPrefix)
        }
            .map { uri -> Optional.of(uri) }
            // An empty value stands in when no log file was written
            .toSingle(Optional.empty())
    }

    /**
     * Only the first emitted ContactInfo is used; later updates from the provider are ignored.
     */
    private fun contactInfo(): Single<ContactInfo> = contactInfoProvider.get(EmailType.ERROR).firstOrError()

    /**
     * Also shared by the email and form URL paths; each call subscribes to the provider anew.
     */
    private fun deviceInfo(): Single<DeviceInfo> = deviceInfoProvider.get().firstOrError()

    companion object {

        fun SupportFormUrlBuilder.environment(deviceInfo: DeviceInfo): SupportFormUrlBuilder =
            this.environment {
                appVersion(deviceInfo.appVersionName, deviceInfo.appBuildNumber)
                osVersion(deviceInfo.systemVersion)
                deviceName(deviceInfo.deviceName)
            }

        fun SupportFormUrlBuilder.user(user: User): SupportFormUrlBuilder =
            this.user {
                uid(user.puid)
                email(user.defaultEmail)
                // registered is true only for the WORKER role and false for every other role.
                registered(user.role == UserRole.WORKER)
            }
    }
}
