/*
 * Produces latitude/longitude JSON for image attachments whose options require coordinates. It
 * first reads the coordinates from the image's EXIF on an IO thread. If none are found and the
 * file came from the camera, it requests a fresh high-accuracy fix while a request indication is
 * shown, writes that fix into the EXIF, and returns it. Non-image files, and requests without the
 * flag, complete empty. Non-camera files without EXIF coordinates, a closed indication, and a
 * timeout all end in an error.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file

import android.location.Location

import com.yandex.dalveto.androidapp.geolocation.GeolocationManager
import com.yandex.dalveto.androidapp.geolocation.GeolocationRequest
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.errors.CoordinatesRequestClosedException
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.errors.ImageWithoutCoordinatesException
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileSource
import com.yandex.dalveto.androidapp.utils.JSONUtils

import com.yandex.dalveto.androidapp.utils.toOptionalSingle

import java.util.concurrent.TimeUnit

import extensions.exhaustive

import org.json.JSONObject

import io.reactivex.rxkotlin.subscribeBy

import io.reactivex.Maybe
import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

import io.reactivex.subjects.SingleSubject

import io.reactivex.android.schedulers.AndroidSchedulers

class FileServiceCoordinatesPreparer(
    private val geolocationManager: GeolocationManager,
    private val requestIndicationStrategy: RequestIndicationStrategy,
) {

    private fun prepareAttachmentCoordinates(
        fileMeta: FileMeta,
        fileSource: FileSource,
        options: AttachmentRequestOptions,
    ): Maybe<JSONObject> = if (fileMeta.isImage && options.requiredCoordinates) {
        prepareImageAttachmentCoordinates(fileMeta.filePath, fileSource)
            .switchIfEmpty(Maybe.error(ImageWithoutCoordinatesException()))
    } else {
        Maybe.empty()
    }

    private fun prepareImageAttachmentCoordinates(tmpFilePath: String, fileSource: FileSource): Maybe<JSONObject> {
        // Maybe.fromCallable completes empty when the reader returns null, and only that empty
        // case triggers the fallback.
        return Maybe
            .fromCallable { FileImgUtils.readCoordinatesFromExif(tmpFilePath) }
            .subscribeOn(Schedulers.io())
            .switchIfEmpty(getAttachCoordinatesToFileSingle(tmpFilePath, fileSource))
            .toMaybe()
    }

    private fun getAttachCoordinatesToFileSingle(tmpFilePath: String, fileSource: FileSource): Single<JSONObject> {
        // The 20-second timeout covers both the fix and the indication. The EXIF write runs on the
        // IO scheduler before the mapping to JSON, so a failed write fails the whole stream.
        return if (fileSource == FileSource.CAMERA) {
            requestCoordinatesWithIndication()
                .timeout(LOCATION_TIMEOUT_S, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .doOnSuccess { FileImgUtils.writeCoordinatesToExif(tmpFilePath, it) }
                .map { toLonLatJson(it) }
        } else {
            Single.error(RuntimeException("Coordinates can only be set for files from camera"))
        }
    }

    private fun requestCoordinatesJson(): Single<Location> {
        val locationRequest = GeolocationRequest.builder().apply {
            locationAccuracyHigh()
            locationLifetime(60L, TimeUnit.SECONDS)
        }.build()

        return geolocationManager.locationOnce(locationRequest)
    }

    private fun requestCoordinatesWithIndication(): Single<Location> {
        // defer creates a new subject and new subscriptions for each subscriber. subscribeOn runs
        // that setup on the main thread.
        return Single.defer {
            // The first terminal signal wins: a fix, a location error, an indication error, or the
            // indication closing.
            val subject = SingleSubject.create<Location>()

            val coordinatesReqeust = requestCoordinatesJson().subscribeBy(
                onError = { subject.onError(it) },
                onSuccess = { subject.onSuccess(it) },
            )

            // Closing the indication fails the pending coordinates request
            val requestIndication = requestIndicationStrategy.showRequestIndication().subscribeBy(
                onError = { subject.onError(it) },
                onNext = { event ->
                    when (event) {
                        RequestIndicationEvent.CLOSED -> {
                            subject.onError(CoordinatesRequestClosedException())
                        }
                    }.exhaustive
                }
            )

            // doFinally fires on termination or disposal. It then cancels whichever of the
            // location request and the indication subscription is still running, for example the
            // location request after the indication closes or the timeout elapses.
            subject.doFinally {
                coordinatesReqeust.dispose()
                requestIndication.dispose()
            }

        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Stores the Location's latitude and longitude doubles under keys of those names.
     */
    private fun toLonLatJson(location: Location): JSONObject {
        return JSONUtils.ObjectBuilder()
            .put("latitude", location.latitude)
            .put("longitude", location.longitude)
            .build()
    }

    /**
     * Public entry point. It reorders the arguments for the private method and converts the
     * empty-or-JSON result into a Single via toOptionalSingle.
     */
    fun prepareAttachmentOptionalCoordinates(
        options: AttachmentRequestOptions,
        res: FileMeta,
        source: FileSource,
    ) = prepareAttachmentCoordinates(res, source, options).toOptionalSingle()

    companion object {
        // Seconds the camera fallback may take to obtain a fix, including the time the indication
        // is shown.
        private const val LOCATION_TIMEOUT_S = 20L
    }
}
