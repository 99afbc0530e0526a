/*
 * Produces optional latitude/longitude JSON for an attachment. Work happens only for images whose
 * options require coordinates. For those, a read of the file's EXIF coordinates is combined with
 * getAttachCoordinatesToFileSingle. For camera files, that method requests a fresh location while
 * an indication is shown, writes the location into the EXIF data and converts it to JSON. The
 * location request and the indication report into one SingleSubject and are disposed together.
 */
package com.yandex.dalveto.androidapp.workspace.services.file;

import android.location.Location;

import com.yandex.dalveto.androidapp.geolocation.CompositeGeolocationManager;
import com.yandex.dalveto.androidapp.task.workspace.UserInteractor;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.utils.Optional;
import com.yandex.dalveto.androidapp.workspace.services.file.errors.CoordinatesRequestClosedException;
import com.yandex.dalveto.androidapp.workspace.services.file.errors.ImageWithoutCoordinatesException;
import com.yandex.dalveto.androidapp.workspace.utils.file.FileSource;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.SingleSubject;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class FileServiceCoordinatesPreparer {

    /**
     * Seconds before the camera-file location request fails with a TimeoutException. The timeout
     * also disposes the request and its indication.
     */
    private static final int LOCATION_TIMEOUT_S = 20;

    CompositeGeolocationManager geolocationManager;
    private final UserInteractor userInteractor;
    private final RequestIndicationStrategy requestIndicationStrategy;

    public FileServiceCoordinatesPreparer(
            CompositeGeolocationManager geolocationManager,
            UserInteractor userInteractor,
            RequestIndicationStrategy requestIndicationStrategy
    ) {
        this.geolocationManager = geolocationManager;
        this.userInteractor = userInteractor;
        this.requestIndicationStrategy = requestIndicationStrategy;
    }

    /**
     * Only camera files get a fresh location. Moving to Schedulers.io() keeps the EXIF write off
     * the thread that delivered the location. The write runs before mapping, so if it throws, the
     * Single fails and no JSON is produced.
     */
    private Single<JSONObject> getAttachCoordinatesToFileSingle(String filePath, FileSource fileSource) {
        if (fileSource == FileSource.CAMERA) {
            return requestCoordinatesWithIndication()
                    .timeout(LOCATION_TIMEOUT_S, TimeUnit.SECONDS)
                    .observeOn(Schedulers.io())
                    .doOnSuccess(location -> FileImgUtils.writeCoordinatesToEXIF(filePath, location))
                    .map(this::toLonLatJson);
        }
        return Single.error(new RuntimeException("Coordinates can only be set for files from camera"));
    }

    private Maybe<JSONObject> prepareAttachmentCoordinates(
            String filePath,
            FileSource fileSource,
            AttachmentRequestOptions options
    ) {
        if (options.isImage() && options.getRequiredCoordinates()) {
            return prepareImageAttachmentCoordinates(filePath, fileSource)
                    .H(Maybe.r(new ImageWithoutCoordinatesException()));
        }
        return Maybe.q();
    }

    private Maybe<JSONObject> prepareImageAttachmentCoordinates(String filePath, FileSource fileSource) {
        // getAttachCoordinatesToFileSingle is called while the chain is built, but nothing starts
        // then. The camera branch is deferred, and the other branch only holds an error.
        return Maybe.z(() -> FileImgUtils.readCoordinatesFromEXIF(filePath))
                .M(Schedulers.io())
                .O(getAttachCoordinatesToFileSingle(filePath, fileSource))
                .toMaybe();
    }

    private Single<Location> requestCoordinatesJson() {
        // Despite its name this yields a Location, not JSON. The values 100, 60000L and null are
        // passed as they stand.
        return geolocationManager.requestSingleLocation(userInteractor, 100, 60000L, null)
                .U();
    }

    // Fails with CoordinatesRequestClosedException when the indication emits before a location arrives
    private Single<Location> requestCoordinatesWithIndication() {
        // defer gives each subscription its own subject and a fresh location request and
        // indication. A location, a location error, an indication event or an indication error all
        // go to that subject, so the first terminal signal decides the result.
        return Single.defer(() -> {
            final SingleSubject<Location> subject = SingleSubject.create();
            final Disposable locationDisposable = requestCoordinatesJson()
                    .subscribe(subject::onSuccess, subject::onError);
            final Disposable indicationDisposable = requestIndicationStrategy.showRequestIndication()
                    .subscribe(indicationEvent -> subject.onError(new CoordinatesRequestClosedException()), subject::onError);
            // Runs on success, error or disposal, including disposal by the timeout. So the
            // indication closes once a location arrives, and a pending location request is
            // cancelled when the indication emits.
            return subject.doFinally(() -> {
                locationDisposable.dispose();
                indicationDisposable.dispose();
            });
        })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    private JSONObject toLonLatJson(Location location) {
        return new JSONUtils.ObjectBuilder()
                .put("latitude", location.getLatitude())
                .put("longitude", location.getLongitude())
                .build();
    }

    /**
     * FileServiceModel unwraps the Optional with orElse(null), so an empty one ends up as null
     * coordinates in AttachmentResultData.
     */
    public Single<Optional<JSONObject>> prepareAttachmentOptionalCoordinates(
            AttachmentRequestOptions options,
            FileMeta fileMeta,
            FileSource fileSource
    ) {
        String filePath = fileMeta.filePath;
        return prepareAttachmentCoordinates(filePath, fileSource, options)
                .D(Optional::ofNullable)
                .V(Optional.empty());
    }

}
