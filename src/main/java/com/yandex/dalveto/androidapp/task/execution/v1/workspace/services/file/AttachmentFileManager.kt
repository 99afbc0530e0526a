/*
 * Copies the content behind a URI into a new local attachment file through the file store. Images
 * are re-encoded as JPEG and other content is copied byte for byte. saveAttachmentFileRx first
 * builds a FileMeta for a fresh file, then saveContent picks the image or document path. The image
 * path decodes the bitmap, optionally shrinking it, turns it upright using the EXIF orientation,
 * optionally anonymizes it, writes it, and then copies the source EXIF. Failures delete the
 * partial attachment, and missing-file errors are turned into FileNotExistException.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import visioncore.VisionService as Anonymizer
import io.reactivex.functions.BiFunction
import com.yandex.crowd.core.storage.errors.NoSuchFileError
import com.yandex.dalveto.androidapp.common.BitmapResizer
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.errors.FileNotExistException
import com.yandex.dalveto.androidapp.utils.IOUtils
import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep as FileServiceErrorCodes
import reporting.ErrorReporter
import filestore.DelegationFileStore
import filestore.MimeGroupResolver
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import rxutils.flatMapCompletableKeeping
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Holds no mutable state of its own, so each call builds an independent Rx chain over the injected
 * file store and anonymizer.
 */
internal class AttachmentFileManager(
        private val fileStore: DelegationFileStore,
        private val anonymizer: Anonymizer,
        private val experimentsInteractor: ExperimentsInteractor
) {

    /**
     * Nothing runs until subscription; the FileMeta is created first so the attachment path is
     * known before any content is written.
     */
    fun saveAttachmentFileRx(uri: Uri, options: AttachmentRequestOptions): Single<FileMeta> {
        return createEmptyAttachmentFile(uri)
                // A failed save removes the partially written attachment
                .flatMapCompletableKeeping { attachmentMeta -> saveContent(uri, options, attachmentMeta)
                    .doOnError { fileStore.delete(attachmentMeta.fileUri) } }
                // A source given as a local file is removed once processing ends, whatever the outcome
                .doOnEvent { _, _ ->
                    if (uri.scheme == "file") {
                        // doOnEvent fires on both success and error, so a source with the file
                        // scheme is deleted even when saving failed.
                        fileStore.delete(uri)
                    }
                }
                .onErrorResumeNext {
                    // Both FileNotFoundException and NoSuchFileError become FileNotExistException
                    // wrapping the cause; any other error passes through unchanged.
                    when (it) {
                        is FileNotFoundException, is NoSuchFileError -> Single.error(FileNotExistException(it))
                        else -> Single.error(it)
                    }
                }
    }

    /**
     * When anonymize is false the same bitmap instance comes back, so the identity check in
     * saveImageContent skips recycling it.
     */
    private fun anonymizePersonalData(bitmap: Bitmap, anonymize: Boolean): Single<Bitmap> {
        return if (anonymize) {
            anonymizer.anonymize(bitmap)
        } else {
            Single.just(bitmap)
        }
    }

    private fun copyExif(source: Uri, destination: File): Completable {
        // Bitmap.compress writes no EXIF, so this must run after saveBitmap to copy the source
        // tags onto the finished file.
        return Completable.fromAction {
            FileImgUtils.copyExifAttributes(fileStore.openInputStream(source), destination)
            // The pixels were already turned upright in loadBitmap, so the orientation is reset to
            // normal; keeping the source value would make viewers rotate the image a second time.
            FileImgUtils.writeOrientationToExif(destination, ExifInterface.ORIENTATION_NORMAL)
        }.subscribeOn(Schedulers.io())
    }

    private fun createEmptyAttachmentFile(source: Uri): Single<FileMeta> {
        return Single.fromCallable {
            val sourceFileInfo = fileStore.getFileInfo(source)
            val fileId = FileUtils.generateLocalId()
            val extension = sourceFileInfo.extension
            // For a generated id abc and extension jpg this gives abc.jpg, stored under the file
            // scheme.
            val filename = String.format("%s.%s", fileId, extension)
            val fileUri = fileStore.createUri(filename, "file")
            val mimeGroup = MimeGroupResolver.resolve(extension)
            FileMeta(fileId, filename, fileUri.absolutePath(), mimeGroup)
        }.subscribeOn(Schedulers.io())
    }

    private fun decodeBitmap(source: Uri, compress: Boolean): Single<Bitmap> {
        return Single.fromCallable {
            // The stream is passed as a factory, so the resizer opens it itself. A null result
            // fails the Single with IllegalStateException, which deletes the partial attachment
            // upstream.
            checkNotNull(BitmapResizer.decodeResizedBitmapFromStream(
                    { fileStore.openInputStream(source) }, true, compress,
                    COMPRESSED_IMAGE_SIZE, COMPRESSED_IMAGE_SIZE
            )) { "Unable to decode bitmap" }
        }.subscribeOn(Schedulers.io())

    }

    private fun loadBitmap(source: Uri, compress: Boolean): Single<Bitmap> {
        // zip runs decoding and the EXIF read as two separate subscriptions, each opening the
        // source on its own.
        return Single.zip(
                decodeBitmap(source, compress),
                readRotationMeta(source),
                BiFunction { bitmap: Bitmap, rotationMeta: RotationMeta ->
                    // Build matrix with rotation and flip parameters
                    val matrix = Matrix()
                    // Rotation is applied before the mirror. For TRANSVERSE the bitmap is turned
                    // -90 degrees, then flipped horizontally.
                    matrix.postRotate(rotationMeta.rotationDegrees.toFloat())
                    matrix.postScale(if (rotationMeta.flipX) -1f else 1f, if (rotationMeta.flipY) -1f else 1f)

                    // Apply rotation and flip to the bitmap
                    val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    // createBitmap may return the source itself, for example when the matrix is
                    // identity, and recycling it then would destroy the result.
                    if (rotatedBitmap != bitmap) {
                        // Recycle the source bitmap once a new one has been created
                        bitmap.recycle()
                    }
                    rotatedBitmap
                }
        )
    }

    private fun readRotationMeta(source: Uri): Single<RotationMeta> {
        return Single.fromCallable {
            val inputStream = fileStore.openInputStream(source)
            FileImgUtils.readOrientationFromExif(inputStream)
        }
                .map { orientation ->
                    // Map EXIF orientation codes to rotation parameters
                    // Note ExifInterface.ORIENTATION_NORMAL is used as default case in mapping
                    var degrees = 0
                    var flipX = false
                    var flipY = false
                    // Codes not matched here, such as normal or undefined, fall through to 0
                    // degrees with no flip.
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> {
                            degrees = 90
                        }
                        ExifInterface.ORIENTATION_ROTATE_180 -> {
                            degrees = 180
                        }
                        ExifInterface.ORIENTATION_ROTATE_270 -> {
                            // Rotating by -90 with postRotate is the same as rotating 270 degrees
                            // clockwise.
                            degrees = -90
                        }
                        ExifInterface.ORIENTATION_TRANSVERSE -> {
                            degrees = -90
                            flipX = true
                        }
                        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                            flipX = true
                        }
                        ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                            flipY = true
                        }
                        ExifInterface.ORIENTATION_TRANSPOSE -> {
                            // TRANSPOSE gives 90 degrees followed by a horizontal mirror, the
                            // counterpart of TRANSVERSE.
                            degrees = 90
                            flipX = true
                        }
                    }
                    RotationMeta(degrees, flipX, flipY)
                }
                .subscribeOn(Schedulers.io())
    }

    private fun saveBitmap(bitmap: Bitmap, compress: Boolean, destination: Uri): Completable {
        return Completable.fromAction {
            // With compress set, quality 90 is used; otherwise 100.
            val imgQuality = if (compress) COMPRESSED_IMAGE_QUALITY else DEFAULT_IMAGE_QUALITY
            val outputStream = fileStore.openOutputStream(destination, "w")
            // An already buffered stream is reused; any other stream is wrapped with a BUFFER_SIZE
            // buffer. use closes it even if compress throws.
            val bufferedOutputStream = outputStream as? BufferedOutputStream
                    ?: BufferedOutputStream(outputStream, BUFFER_SIZE)
            bufferedOutputStream.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, it)
                // The bitmap is recycled right after writing, so callers must not touch it once
                // this Completable has run.
                bitmap.recycle()
            }
        }.subscribeOn(Schedulers.io())
    }

    private fun saveContent(sourceUri: Uri, options: AttachmentRequestOptions, attachmentMeta: FileMeta): Completable {
        // Only images go through decoding and re-encoding; everything else keeps its exact bytes.
        return if (attachmentMeta.isImage) {
            saveImageContent(sourceUri, options, attachmentMeta)
        } else {
            saveDocumentContent(sourceUri, attachmentMeta.fileUri)
        }
    }

    private fun saveDocumentContent(source: Uri, destination: Uri): Completable {
        // fromCallable discards the value returned by IOUtils.copy; only completion or an error
        // matters.
        return Completable.fromCallable {
            IOUtils.copy(
                    fileStore.openInputStream(source),
                    fileStore.openOutputStream(destination, "w")
            )
        }.subscribeOn(Schedulers.io())
    }

    private fun saveImageContent(sourceUri: Uri, options: AttachmentRequestOptions, attachmentMeta: FileMeta): Completable {
        // map followed by flatMap { it } subscribes the inner anonymization Single for each loaded
        // bitmap.
        return loadBitmap(sourceUri, options.shouldCompress)
                .map { bitmap ->
                    anonymizePersonalData(bitmap, options.shouldAnonymize)
                            .onErrorReturn {
                                // An anonymization failure is reported and the unanonymized bitmap
                                // is saved instead, so it never fails the attachment.
                                ErrorReporter.report(FileServiceErrorCodes.PERSONAL_DATA_ANONYMIZATION_ERROR.wrap(it))
                                bitmap
                            }
                            .doOnSuccess { result ->
                                if (bitmap != result) {
                                    // Free original bitmap
                                    bitmap.recycle()
                                }
                            }
                }
                .flatMap { it }
                .flatMapCompletable { saveBitmap(it, options.shouldCompress, attachmentMeta.fileUri) }
                .andThen(copyExif(sourceUri, attachmentMeta.file))
    }

    companion object {
        /**
         * Passed as both the target width and target height when decoding.
         */
        private const val COMPRESSED_IMAGE_SIZE = 1000 // pixels
        private const val COMPRESSED_IMAGE_QUALITY = 90
        private const val DEFAULT_IMAGE_QUALITY = 100
        /**
         * Buffer size in bytes, used only when the store's stream is not already buffered.
         */
        private const val BUFFER_SIZE = 2048
    }
}
