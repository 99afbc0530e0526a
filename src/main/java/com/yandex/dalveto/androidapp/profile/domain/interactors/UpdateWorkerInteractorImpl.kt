/*
 * Updates a worker's profile by cutting an incoming patch down to the fields the worker may still
 * change, validating it, and sending it to the worker manager. update calls prepare, which reads
 * the fiscal identification status to choose the allowed field set, filters the patch and
 * validates it. An empty result finishes without a request. Server validation errors become
 * ProfileValidationException, and other errors pass through unchanged.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationStatus
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileField
import com.yandex.dalveto.androidapp.profile.domain.exceptions.ProfileValidationException
import com.yandex.dalveto.androidapp.resources.Worker
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import reporting.ErrorReporter
import cache.CacheMode
import org.json.JSONObject
import io.reactivex.Completable

internal class UpdateWorkerInteractorImpl(
    private val workerManager: WorkerManager,
    private val profileValidator: ProfileValidator,
    private val fiscalInteractor: FiscalInteractor
) : UpdateWorkerInteractor {

    /**
     * Fields a worker may edit while their verification is neither pending nor done.
     */
    private val commonWorkerFields = setOf(
        ProfileField.FIRST_NAME,
        ProfileField.LAST_NAME,
        ProfileField.GENDER,
        ProfileField.DATE_OF_BIRTH,
        ProfileField.LANGUAGES,
        ProfileField.COUNTRY,
        ProfileField.ADULT_ALLOWED
    )

    /**
     * Once verification is pending or done, only these two fields stay editable, so names, gender,
     * birth date and country are dropped from any patch.
     */
    private val verifiedWorkerFields = setOf(
        ProfileField.LANGUAGES,
        ProfileField.ADULT_ALLOWED
    )

    /**
     * Builds a fresh Worker with only the keys from fields that this worker holds with a non-null
     * opt value. For example, a patch with only FIRST_NAME and COUNTRY, filtered by the verified
     * set, comes out empty.
     */
    private fun Worker.filter(fields: Set<ProfileField>) = fields.fold(Worker()) { acc, field ->
        acc.also { filteredWorker ->
            this.opt(field.key)?.let { filteredWorker.put(field.key, it) }
        }
    }

    private fun prepare(patch: Worker) = verificationState()
        .map { verified -> if (verified) verifiedWorkerFields else commonWorkerFields }
        .map { fields ->
            val validatedWorker = patch.filter(fields)
            // The failure is thrown inside map, so the caller receives it as a stream error rather
            // than as a returned value.
            validate(validatedWorker).let { result ->
                if (result.isValid) validatedWorker
                else throw ProfileValidationException(result)
            }
        }

    // reset validation results of the fields that the worker does not contain
    private fun validate(validatedWorker: Worker) = ProfileField.values()
        .filterNot { validatedWorker.has(it.key) }
        .toSet()
        .let { preserveFields ->
            profileValidator.validate(validatedWorker, true)
                .resetResults(preserveFields)
        }

    /**
     * Maps the fiscal status to true only for WAITING_FOR_VERIFICATION or VERIFIED.
     */
    private fun verificationState() = fiscalInteractor.identificationStatus(CacheMode.DEFAULT)
        .map { fiscalStatus ->
            fiscalStatus.verificationStatus.let { status ->
                status == VerificationStatus.WAITING_FOR_VERIFICATION ||
                        status == VerificationStatus.VERIFIED
            }
        }

    /**
     * The length check makes an empty filtered patch complete without calling updateWorker. Only
     * an ErrorEvent with code VALIDATION_ERROR and a JSONObject payload is rewrapped.
     */
    override fun update(patch: Worker): Completable = prepare(patch)
        .filter { models -> models.length() > 0 }
        .flatMapCompletable { models ->
            workerManager.updateWorker(models)
                .doOnComplete { ErrorReporter.report("profile_updated") }
                .onErrorResumeNext { throwable ->
                    (throwable as? ErrorEvent)
                        ?.takeIf { errorEvent -> errorEvent.code == ErrorCategory.VALIDATION_ERROR }
                        ?.payload<JSONObject>()
                        ?.let { it as JSONObject }
                        ?.let { payload -> Completable.error(ProfileValidationException.create(payload, throwable)) }
                        ?: Completable.error(throwable)
                }
        }
}
