/*
 * Decides where a signed-in Keycloak user goes next by running one Rx Single chain. It fetches the
 * user's role, refreshes session variables, looks up the phone status only for users who need
 * registration, and queries the saved secure phone only when that phone still needs confirmation,
 * then folds the results into a RegistrationStatus. PipelineData carries the partial answers
 * between steps, and each later step reads only fields that an earlier step filled in. Once a
 * status is built, the login type is saved for statuses that continue the flow, banned or
 * unsupported roles go to analytics, and the result listener is told the outcome.
 * RegistrationStatus values can be written to and read from an Android Parcel.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.domain

import android.os.Parcel
import android.os.Parcelable

import io.reactivex.SingleSource

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.auth.SessionVariablesInteractor
import com.yandex.dalveto.androidapp.auth.keycloak.common.analytics.AuthAnalytics
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhone
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsData
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusChecker
import com.yandex.dalveto.androidapp.auth.keycloak.status.data.CheckPhoneStatusLoader
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.CheckRegistrationStatusInteractor.RegistrationStatus.NeedPhoneConfirmation
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.CheckRegistrationStatusInteractor.RegistrationStatus.NoPhone
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.CheckRegistrationStatusInteractor.RegistrationStatus.PhoneConfirmed
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.CheckRegistrationStatusInteractor.RegistrationStatus.SecurePhoneDuplication
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.CheckRegistrationStatusInteractor.RegistrationStatus.SmsLimitExceeded
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.CheckRegistrationStatusInteractor.RegistrationStatus.Unsupported
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.CheckRegistrationStatusInteractor.RegistrationStatus.UserIsBanned
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.CheckRegistrationStatusInteractor.RegistrationStatus.Worker
import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker
import com.yandex.dalveto.androidapp.resources.UserRole

import rxutils.flatMapCompletableKeeping

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode

import auth.AuthServices

import com.yandex.dalveto.androidapp.retention.RetentionEvent
import com.yandex.dalveto.androidapp.retention.RetentionTracker

import io.reactivex.Completable
import io.reactivex.Single

import auth.AuthProvider

/**
 * Holds no mutable state of its own; every call to checkStatus builds a fresh chain, and all side
 * effects go through the injected listener, trackers and interactors.
 */
class CheckRegistrationStatusInteractor(
    private val resultListener: KeycloakStatusResultListener,
    private val userRoleInteractor: CheckUserRoleInteractor,
    private val checkPhoneStatusLoader: CheckPhoneStatusLoader,
    private val securePhoneStatusChecker: SecurePhoneStatusChecker,
    private val sessionVariablesInteractor: SessionVariablesInteractor,
    private val saveLoginTypeInteractor: SaveLoginTypeInteractor,
    private val retentionTracker: RetentionTracker,
    private val registrationTracker: RegistrationTracker
) {

    /**
     * Nothing runs until the returned Single is subscribed, and each subscription repeats every
     * fetch and every listener call. The listener is called only on success and only after the
     * login type is saved, so a failure while saving means no callback is made.
     */
    fun checkStatus(): Single<RegistrationStatus> {
        // trackGuestAuthorized runs as soon as the role is known, before session variables load,
        // so the guest event is reported even when a later step fails. Each
        // flatMapCompletableKeeping step waits for its Completable and then passes the same value
        // on, which is why the next step still receives PipelineData or RegistrationStatus.
        return checkWorkerStatus()
            .doOnSuccess { trackGuestAuthorized(it) }
            .flatMapCompletableKeeping { loadSessionVariables() }
            .flatMap { checkPhoneStatus(it) }
            .flatMap { checkSecurePhoneStatus(it) }
            .map { mapPipelineToRegistrationStatus(it) }
            .flatMapCompletableKeeping { saveLoginType(it) }
            .doOnSuccess { trackAccountInvalidToProceed(it); sendResult(it) }
            .onErrorResumeNext(wrapExceptionCode())
            .doOnError { AuthAnalytics.trackAccountInvalidToProceed(it) }
    }

    /**
     * Builds the fallback for onErrorResumeNext. Each error from the chain is handed to the
     * function that KEYCLOAK_CHECK_REGISTRATION_STATUS.wrapSingle returns, including the
     * ErrorEvent thrown for phone validation, and the final doOnError sees whatever error that
     * function's SingleSource emits.
     */
    private fun <T> wrapExceptionCode(): io.reactivex.functions.Function<Throwable, SingleSource<T>> {
        return SandboxErrorCode.KEYCLOAK_CHECK_REGISTRATION_STATUS.wrapSingle()
    }

    private fun loadSessionVariables(): Completable {
        return sessionVariablesInteractor.fetch()
    }

    /**
     * Saves the login type only for statuses from which the user goes on (worker, or any phone
     * outcome); for unsupported, banned or SMS-limited users it completes at once. The when is the
     * returned expression, so a new RegistrationStatus subclass will not compile until it is put
     * in one of the two groups.
     */
    private fun saveLoginType(registrationStatus: RegistrationStatus): Completable {
        return when (registrationStatus) {
            NoPhone,
            Worker,
            is PhoneConfirmed,
            is NeedPhoneConfirmation,
            is SecurePhoneDuplication -> {
                saveLoginTypeInteractor.saveLoginType()
            }
            is Unsupported,
            UserIsBanned,
            SmsLimitExceeded -> Completable.complete()
        }
    }

    /**
     * Starts the pipeline: the role result is the only field set here, and every later step
     * branches on it.
     */
    private fun checkWorkerStatus(): Single<PipelineData> {
        return userRoleInteractor
            .fetchRole()
            .map { PipelineData(userRoleStatus = it) }
    }

    /**
     * Only users who still require registration trigger the phone lookup; workers, banned users
     * and unsupported roles pass through with phoneStatus left null, and
     * mapPipelineToRegistrationStatus never reads it for them.
     */
    private fun checkPhoneStatus(data: PipelineData): Single<PipelineData> {
        val result = data.userRoleStatus

        return when (result) {
            CheckUserRoleInteractor.Result.RequiresRegistration -> requestPhoneStatus(data)
            CheckUserRoleInteractor.Result.Worker,
            CheckUserRoleInteractor.Result.UserIsBanned,
            is CheckUserRoleInteractor.Result.Unsupported -> Single.just(data)
        }
    }

    private fun checkSecurePhoneStatus(pipelineData: PipelineData): Single<PipelineData> {
        // The secure phone check runs only when a phone exists but is unconfirmed; in every other
        // case, including the null phoneStatus of non-registering users, sequrePhoneStatus stays
        // null.
        if (pipelineData.phoneStatus !is CheckPhoneStatusLoader.Result.NeedPhoneConfirmation) {
            return Single.just(pipelineData)
        }

        return requestSecurePhoneStatus(pipelineData)
    }

    private fun requestPhoneStatus(pipelineData: PipelineData): Single<PipelineData> {
        // copy keeps the role result, so the mapping step later sees both fields together.
        return checkPhoneStatusLoader
            .fetch()
            .map { pipelineData.copy(phoneStatus = it) }
    }

    private fun requestSecurePhoneStatus(
        pipelineData: PipelineData
    ): Single<PipelineData> {
        return securePhoneStatusChecker.checkSaved()
            .map {
                pipelineData.copy(sequrePhoneStatus = it)
            }
    }

    /**
     * The requireNotNull calls here and in mapRequireRegistration hold because checkPhoneStatus
     * and checkSecurePhoneStatus fill phoneStatus and sequrePhoneStatus for exactly the cases that
     * read them. Changing either gate without this mapping throws IllegalArgumentException inside
     * map, and that then takes the error path.
     */
    private fun mapPipelineToRegistrationStatus(pipelineData: PipelineData): RegistrationStatus {
        val userStatus = pipelineData.userRoleStatus
        val phoneStatus = pipelineData.phoneStatus
        val securePhoneStatus = pipelineData.sequrePhoneStatus

        return when (userStatus) {
            is CheckUserRoleInteractor.Result.Unsupported ->
                RegistrationStatus.Unsupported(userRole = userStatus.userRole)
            CheckUserRoleInteractor.Result.Worker -> RegistrationStatus.Worker
            CheckUserRoleInteractor.Result.UserIsBanned -> RegistrationStatus.UserIsBanned
            CheckUserRoleInteractor.Result.RequiresRegistration -> {
                val need = requireNotNull(phoneStatus)
                mapRequireRegistration(need, securePhoneStatus)
            }
        }
    }

    private fun mapRequireRegistration(
        phoneStatus: CheckPhoneStatusLoader.Result,
        securePhoneStatus: SecurePhoneStatusChecker.Result?
    ) = when (phoneStatus) {
        // A phone that the lookup already reports as confirmed or duplicated is settled here
        // without the secure phone result; only NeedPhoneConfirmation consults it.
        CheckPhoneStatusLoader.Result.NoPhone -> RegistrationStatus.NoPhone
        is CheckPhoneStatusLoader.Result.PhoneConfirmed ->
            RegistrationStatus.PhoneConfirmed(phoneNumber = phoneStatus.phoneNumber)
        is CheckPhoneStatusLoader.Result.NeedPhoneConfirmation ->
            convertToNeedPhoneConfirmation(
                phoneStatus,
                requireNotNull(securePhoneStatus)
            )
        is CheckPhoneStatusLoader.Result.SecurePhoneDuplication ->
            RegistrationStatus.SecurePhoneDuplication(
                phoneNumber = phoneStatus.phoneNumber,
                providers = phoneStatus.providers
            )
    }

    /**
     * Resolves an unconfirmed phone using the saved secure phone result. The phone number always
     * comes from the phone lookup, while providers and smsData come from the secure result.
     * Example: the lookup gives NeedPhoneConfirmation for number N and the secure check gives
     * HasAnotherPhone, so the status is PhoneConfirmed(N) and sendResult calls
     * userNeedRegisterDataInput(N).
     */
    private fun convertToNeedPhoneConfirmation(
        phoneStatus: CheckPhoneStatusLoader.Result.NeedPhoneConfirmation,
        securePhoneStatus: SecurePhoneStatusChecker.Result
    ) = when (securePhoneStatus) {
        // Both Confirmed and HasAnotherPhone lead to the registration data step rather than to an
        // SMS prompt.
        SecurePhoneStatusChecker.Result.Confirmed,
        SecurePhoneStatusChecker.Result.HasAnotherPhone ->
            RegistrationStatus.PhoneConfirmed(phoneNumber = phoneStatus.phoneNumber)
        is SecurePhoneStatusChecker.Result.PhoneDuplication ->
            RegistrationStatus.SecurePhoneDuplication(
                phoneNumber = phoneStatus.phoneNumber,
                providers = securePhoneStatus.providers
            )
        is SecurePhoneStatusChecker.Result.RequiresConfirmationForSignUp ->
            RegistrationStatus.NeedPhoneConfirmation(
                phoneNumber = phoneStatus.phoneNumber,
                smsData = securePhoneStatus.smsData
            )
        is SecurePhoneStatusChecker.Result.RequiresConfirmationForChanging ->
            RegistrationStatus.NeedPhoneConfirmation(
                phoneNumber = phoneStatus.phoneNumber,
                smsData = securePhoneStatus.smsData
            )
        // Validation errors are thrown rather than returned. Because this runs inside map, the
        // throw becomes the chain's error, which skips saving the login type and skips the
        // listener call.
        SecurePhoneStatusChecker.Result.SmsLimitExceeded ->
            RegistrationStatus.SmsLimitExceeded
        is SecurePhoneStatusChecker.Result.PhoneValidationError ->
            throw createPhoneValidationError(securePhoneStatus.error)
        is SecurePhoneStatusChecker.Result.SamePhoneValidationError ->
            throw createPhoneValidationError(securePhoneStatus.error)
    }

    /**
     * Tags the secure phone checker's error with KEYCLOAK_PHONE_VALIDATION_ERROR and passes the
     * original error along to ErrorEvent.wrap.
     */
    private fun createPhoneValidationError(error: Throwable): ErrorEvent {
        return ErrorEvent.wrap(SandboxErrorCode.KEYCLOAK_PHONE_VALIDATION_ERROR, error)
    }

    /**
     * Maps each status to at most one listener callback; it runs in doOnSuccess right after
     * trackAccountInvalidToProceed, and SmsLimitExceeded triggers no callback.
     */
    private fun sendResult(registrationStatus: RegistrationStatus) {
        when (registrationStatus) {
            Worker -> resultListener.workerRoleConfirmed()
            UserIsBanned -> resultListener.userIsBanned()
            is Unsupported -> resultListener.userHasUnsupportedRole(registrationStatus.userRole)
            NoPhone -> resultListener.userNeedToInputPhonne()
            is NeedPhoneConfirmation -> {
                // The plain number is wrapped as SecurePhone.Saved before the listener gets it,
                // together with the smsData taken from the secure phone check.
                val phone = SecurePhone.Saved(registrationStatus.phoneNumber)
                resultListener.userNeedPhoneConfirmation(phone, registrationStatus.smsData)
            }
            is PhoneConfirmed -> resultListener.userNeedRegisterDataInput(registrationStatus.phoneNumber)
            is SecurePhoneDuplication -> resultListener.securePhoneDuplication(
                registrationStatus.providers, registrationStatus.phoneNumber
            )
            SmsLimitExceeded -> {
            }
        }
    }

    /**
     * Reports only banned and unsupported outcomes as accounts that cannot proceed, each with its
     * own ErrorCategory and a null third argument; every other status sends nothing here. Failures
     * of the whole chain are reported separately by the doOnError in checkStatus.
     */
    private fun trackAccountInvalidToProceed(registrationStatus: RegistrationStatus) {
        when (registrationStatus) {
            Worker -> {
            }
            UserIsBanned -> AuthAnalytics.trackAccountInvalidToProceed(
                ErrorEvent(
                    SandboxErrorCode.KEYCLOAK_CHECK_REGISTRATION_STATUS,
                    ErrorCategory.WORKER_HAS_SYSTEM_BAN,
                    null
                )
            )
            is Unsupported -> AuthAnalytics.trackAccountInvalidToProceed(
                ErrorEvent(
                    SandboxErrorCode.KEYCLOAK_CHECK_REGISTRATION_STATUS,
                    ErrorCategory.UNSUPPORTED_USER_ROLE,
                    null
                )
            )
            NoPhone -> {
            }
            SmsLimitExceeded -> {
            }
            is NeedPhoneConfirmation -> {
            }
            is PhoneConfirmed -> {
            }
            is SecurePhoneDuplication -> {
            }
        }
    }

    /**
     * Acts only for users who require registration. It reports the retention event with the
     * Keycloak method's tracking name under auth_system and records the registration attempt; this
     * code does so on every successful role fetch for such users, so repeated checkStatus calls
     * report again.
     */
    private fun trackGuestAuthorized(data: PipelineData) {
        if (data.userRoleStatus !is CheckUserRoleInteractor.Result.RequiresRegistration) {
            return
        }

        retentionTracker.report(
            event = RetentionEvent.FIRST_GUEST_AUTHORIZED,
            attributes = mapOf("auth_system" to AuthServices.Method.KEYCLOAK.trackingName())
        )

        registrationTracker.trackGuestTryToRunRegistration()
    }

    /**
     * Accumulates step results. Invariant: phoneStatus is non-null only when userRoleStatus is
     * RequiresRegistration, and sequrePhoneStatus is non-null only when phoneStatus is
     * NeedPhoneConfirmation.
     */
    private data class PipelineData(
        val userRoleStatus: CheckUserRoleInteractor.Result,
        val phoneStatus: CheckPhoneStatusLoader.Result? = null,
        val sequrePhoneStatus: SecurePhoneStatusChecker.Result? = null
    )

    sealed class RegistrationStatus : Parcelable {

        data class PhoneConfirmed(
            val phoneNumber: String
        ) : RegistrationStatus() {
            /**
             * Returns 0 because none of these statuses write file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(phoneNumber)
            }

            companion object CREATOR : Parcelable.Creator<PhoneConfirmed> {
                /**
                 * readString is typed nullable, so the cast throws if the number written by
                 * writeToParcel is absent.
                 */
                override fun createFromParcel(parcel: Parcel) =
                    PhoneConfirmed(parcel.readString() as String)

                override fun newArray(size: Int): Array<PhoneConfirmed?> = arrayOfNulls(size)
            }
        }

        data class SecurePhoneDuplication(
            val phoneNumber: String,
            val providers: List<AuthProvider>
        ) : RegistrationStatus() {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Layout: number, provider count, then each provider. Example: two providers write the
             * string, then 2, then both parcelables; createFromParcel reads the count once and
             * calls readParcelable that many times.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(phoneNumber)
                parcel.writeInt(providers.size)
                providers.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }

            companion object CREATOR : Parcelable.Creator<SecurePhoneDuplication> {
                override fun createFromParcel(parcel: Parcel): SecurePhoneDuplication {
                    return SecurePhoneDuplication(
                        parcel.readString() as String,
                        // Providers are taken exactly as read, without dropping or rejecting empty entries
                        parcel.let { source ->
                            (0 until source.readInt()).map {
                                // This class's loader is passed so readParcelable can resolve the
                                // AuthProvider class when unparceling.
                                source.readParcelable<AuthProvider>(SecurePhoneDuplication::class.java.classLoader)
                            }
                        } as List<AuthProvider>
                    )
                }

                override fun newArray(size: Int): Array<SecurePhoneDuplication?> = arrayOfNulls(size)
            }
        }

        data class NeedPhoneConfirmation(
            val phoneNumber: String,
            val smsData: SmsData
        ) : RegistrationStatus() {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * The number comes first and smsData second; createFromParcel reads them in that order
             * and casts smsData, so a missing value throws on read.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(phoneNumber)
                parcel.writeParcelable(smsData, flags)
            }

            companion object CREATOR : Parcelable.Creator<NeedPhoneConfirmation> {
                override fun createFromParcel(parcel: Parcel): NeedPhoneConfirmation {
                    return NeedPhoneConfirmation(
                        parcel.readString() as String,
                        parcel.readParcelable<SmsData>(NeedPhoneConfirmation::class.java.classLoader) as SmsData
                    )
                }

                override fun newArray(size: Int): Array<NeedPhoneConfirmation?> = arrayOfNulls(size)
            }
        }

        data class Unsupported(
            val userRole: UserRole
        ) : RegistrationStatus() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The role is stored by enum name; UserRole.valueOf throws
                // IllegalArgumentException if the name read back matches no constant.
                parcel.writeString(userRole.name)
            }

            companion object CREATOR : Parcelable.Creator<Unsupported> {
                override fun createFromParcel(parcel: Parcel): Unsupported {
                    return Unsupported(UserRole.valueOf(parcel.readString() as String))
                }

                override fun newArray(size: Int): Array<Unsupported?> = arrayOfNulls(size)
            }
        }

        // Singleton statuses write only a marker value; reading it back yields the same instance
        object Worker : RegistrationStatus() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Worker> {
                override fun createFromParcel(parcel: Parcel): Worker {
                    // Consuming the marker keeps the parcel's read position in step with what
                    // writeToParcel wrote.
                    parcel.readInt()
                    return Worker
                }

                override fun newArray(size: Int): Array<Worker?> = arrayOfNulls(size)
            }
        }

        /**
         * Uses the same one-int marker layout as Worker, as do UserIsBanned and NoPhone below.
         */
        object SmsLimitExceeded : RegistrationStatus() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<SmsLimitExceeded> {
                override fun createFromParcel(parcel: Parcel): SmsLimitExceeded {
                    parcel.readInt()
                    return SmsLimitExceeded
                }

                override fun newArray(size: Int): Array<SmsLimitExceeded?> = arrayOfNulls(size)
            }
        }

        object UserIsBanned : RegistrationStatus() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<UserIsBanned> {
                override fun createFromParcel(parcel: Parcel): UserIsBanned {
                    parcel.readInt()
                    return UserIsBanned
                }

                override fun newArray(size: Int) = arrayOfNulls<UserIsBanned>(size)
            }
        }

        object NoPhone : RegistrationStatus() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<NoPhone> {
                override fun createFromParcel(parcel: Parcel): NoPhone {
                    parcel.readInt()
                    return NoPhone
                }

                override fun newArray(size: Int): Array<NoPhone?> = arrayOfNulls(size)
            }
        }
    }
}
