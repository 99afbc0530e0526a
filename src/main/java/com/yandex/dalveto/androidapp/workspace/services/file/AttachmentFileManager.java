/*
 * Copies the content behind a URI into a new file in an "attachments" folder, keyed by a freshly
 * generated local id, and returns a FileMeta with that id, the source file name and the saved
 * path. When compression is requested and succeeds, the image is re-encoded as JPEG within 1000 by
 * 1000 at quality 90, and EXIF attributes are then copied from the original. Otherwise the raw
 * bytes are streamed into the same prepared file. The Rx entry point defers this blocking work to
 * the io scheduler.
 */
package com.yandex.dalveto.androidapp.workspace.services.file;

import android.content.Context;
import android.net.Uri;

import com.yandex.dalveto.androidapp.common.BitmapResizer;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.workspace.services.file.errors.FileNotExistException;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

@WorkerScope
public class AttachmentFileManager {
    private static final String ATTACHMENTS_FOLDER = "attachments";
    private static final int DEFAULT_IMAGE_QUALITY = 90;
    private static final int DEFAULT_IMAGE_SIZE = 1000;
    private final Context appContext;

    public AttachmentFileManager(Context context) {
        this.appContext = context;
    }

    /**
     * Both size limits are 1000 and quality is 90, the constants declared above.
     */
    private static BitmapResizer.Params setupResizeParams() {
        return BitmapResizer.Params.jpeg(true, DEFAULT_IMAGE_SIZE, DEFAULT_IMAGE_SIZE, DEFAULT_IMAGE_QUALITY);
    }

    private FileMeta saveAttachmentFile(Uri uri, boolean compress) throws IOException {
        try {
            String generateLocalId = FileUtils.generateLocalId();
            String fileName = FileUtils.getFileName(this.appContext, uri);
            File prepareTmpFile = FileUtils.prepareTmpFile(this.appContext, fileName, ATTACHMENTS_FOLDER, generateLocalId);
            // If compressImage returns false, control falls through to the plain copy, which
            // writes into the same prepared temp file.
            if (compress && FileImgUtils.compressImage(this.appContext, uri, prepareTmpFile, setupResizeParams())) {
                // EXIF is read from a newly opened stream of the original URI and written onto the
                // compressed file.
                FileImgUtils.copyExifAttributes(FileUtils.openStream(this.appContext, uri), prepareTmpFile);
                return new FileMeta(generateLocalId, fileName, prepareTmpFile.getAbsolutePath());
            }
            // The stored path is whatever saveToPreparedFile returns, not read from prepareTmpFile
            // directly.
            return new FileMeta(generateLocalId, fileName, FileUtils.saveToPreparedFile(FileUtils.openStream(this.appContext, uri), prepareTmpFile));
        }
        catch (FileNotFoundException exception) {
            // Only FileNotFoundException is translated. Other IOExceptions from opening,
            // compressing or copying propagate unchanged.
            throw new FileNotExistException(exception);
        }
    }

    public Single<FileMeta> saveAttachmentFileRx(Uri uri, boolean compress) {
        // fromCallable defers the work to subscription time, so each subscription saves the file
        // again under a new local id.
        return Single.fromCallable(() -> AttachmentFileManager.this.saveAttachmentFile(uri, compress)).subscribeOn(Schedulers.io());
    }
}
