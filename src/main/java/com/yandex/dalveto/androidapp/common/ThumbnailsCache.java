/*
 * Keeps a per-user disk cache of JPEG thumbnails and returns them as streams, with a key built
 * from the current worker's puid, the database key and the requested width and height. A request
 * first looks in the cache. On a miss it decodes a resized bitmap from the source file, compresses
 * it into the cache and reads it back. If that also fails, the raw source file is streamed
 * instead. The cache is opened once in the constructor; if opening fails the field stays null and
 * every cache operation quietly does nothing, while the instance-synchronized methods serialize
 * access to the shared DiskLruCache.
 */
package com.yandex.dalveto.androidapp.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.jakewharton.disklrucache.DiskLruCache;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.utils.IOUtils;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError;
import reporting.ErrorReporter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@WorkerScope
public class ThumbnailsCache {

    /**
     * Upper bound passed to DiskLruCache.open: 1024 * 1024 * 10 = 10,485,760 bytes, beyond which
     * least recently used entries are evicted.
     */
    private static final int DISK_CACHE_SIZE = 1024 * 1024 * 10; // 10Mb
    private static final String DISK_CACHE_SUBDIR = "thumbnails";
    /**
     * App version given to DiskLruCache.open; the library discards existing entries when this
     * number differs from the one stored on disk.
     */
    private static final int VERSION = 1;
    /**
     * The cache is opened with one value per entry, so every read and write uses value slot 0.
     */
    private static final int DISK_CACHE_INDEX = 0;
    private static final Bitmap.CompressFormat COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    private static final int COMPRESS_QUALITY = 97;
    /**
     * Width and height in pixels used by the overloads that take no size, so those calls share the
     * same "_500_500" keys.
     */
    private static final int DEFAULT_THUMB_SIZE = 500;

    /**
     * Null when openCache failed; every method that touches it checks for null first.
     */
    private final DiskLruCacheSafe mDiskLruCache;
    private final WorkerManager mWorkerManager;

    ThumbnailsCache(final Context context, final WorkerManager workerManager) {
        mDiskLruCache = openCache(context);
        mWorkerManager = workerManager;
    }

    /**
     * Writes only when the key has no entry yet, so a thumbnail already cached under this key is
     * never overwritten. Failures are reported and swallowed, leaving the caller to see a cache
     * miss on the following read.
     */
    private synchronized void addBitmapToCache(final String databaseKey, final Bitmap bitmap) {
        if (mDiskLruCache != null) {
            OutputStream out = null;
            try {
                final DiskLruCache.Snapshot snapshot = mDiskLruCache.get(databaseKey);
                if (snapshot == null) {
                    // edit can return null while another edit of the same key is in progress, in
                    // which case nothing is written.
                    final DiskLruCache.Editor editor = mDiskLruCache.edit(databaseKey);
                    if (editor != null) {
                        out = editor.newOutputStream(DISK_CACHE_INDEX);
                        bitmap.compress(COMPRESS_FORMAT, COMPRESS_QUALITY, out);
                        editor.commit();
                        out.close();
                    }
                } else {
                    // Entry already present: the new bitmap is dropped and the existing value is
                    // kept.
                    snapshot.getInputStream(DISK_CACHE_INDEX).close();
                }
            } catch (Exception e) {
                ErrorReporter.report(e, "Failed to add bitmat to cache");
            } finally {
                // Runs on every path, so the stream is closed even when compress or commit throws.
                IOUtils.closeQuitely(out);
            }
        }
    }

    /**
     * Copies the entry stored at the default 500x500 size; thumbnails cached at other sizes are
     * not carried over.
     */
    public void changeKey(final String fromDatabaseKey, final String toDatabaseKey) {
        changeKey(fromDatabaseKey, toDatabaseKey, DEFAULT_THUMB_SIZE, DEFAULT_THUMB_SIZE);
    }

    /**
     * Expects an already resolved disk key. Returns null when decoding yields no bitmap, when
     * anything throws, or when the cache is unavailable (the final read then finds nothing). The
     * returned stream holds the compressed JPEG, not the decoded pixels.
     */
    private InputStream createCachedThumbnail(final String databaseKey, final String sourcePath, final int width, final int height) {
        try {
            final Bitmap bitmap = BitmapResizer.decodeResizedBitmapFromFile(sourcePath, false, true, width, height);
            if (bitmap == null) {
                return null;
            }
            addBitmapToCache(databaseKey, bitmap);
            // The bitmap's pixels are released once compressed, since the caller only receives the
            // cached file's stream.
            bitmap.recycle();
            // Reading back from the cache means the caller gets the same bytes a later cache hit
            // would return.
            return getFromCache(databaseKey);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Picks the external cache directory only when external storage is mounted or non-removable
     * and the context actually returns one. For example, removable storage that is unmounted, or a
     * null getExternalCacheDir, falls back to the internal cache dir.
     */
    private static File getAppCacheDir(final Context context) {
        // external storage is usable when mounted or not removable
        final boolean externalStorageUsable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable();
        final File externalCacheDir = context.getExternalCacheDir();
        return !externalStorageUsable
                || externalCacheDir == null
                ? context.getCacheDir()
                : externalCacheDir;
    }

    /**
     * Returns a buffered stream over the entry's value, which the caller must close. Returns null
     * on a miss, when the cache is unavailable, or after reporting an IOException.
     */
    private synchronized InputStream getFromCache(final String databaseKey) {
        if (mDiskLruCache != null) {
            try {
                final DiskLruCache.Snapshot snapshot = mDiskLruCache.get(databaseKey);
                if (snapshot != null) {
                    return new BufferedInputStream(snapshot.getInputStream(DISK_CACHE_INDEX));
                }
            } catch (IOException e) {
                ErrorReporter.report(e, "Error during thumbnails-cache read");
            }
        }
        return null;
    }

    public InputStream getCachedThumbnail(@NonNull final String databaseKey, @NonNull final String sourcePath) throws FileNotFoundException {
        return getCachedThumbnail(databaseKey, sourcePath, DEFAULT_THUMB_SIZE, DEFAULT_THUMB_SIZE);
    }

    /**
     * Never returns null: when no thumbnail can be read or created it streams the original file,
     * and throws FileNotFoundException only if that file cannot be opened.
     */
    public InputStream getCachedThumbnail(final String databaseKey, final String sourcePath, final int width, final int height) throws FileNotFoundException {
        final InputStream inputStream = getOrCreateCachedThumbnail(databaseKey, sourcePath, width, height);
        if (inputStream != null) {
            return inputStream;
        } else {
            return new BufferedInputStream(new FileInputStream(sourcePath));
        }
    }

    @SuppressLint("DefaultLocale")
    private InputStream getOrCreateCachedThumbnail(final String databaseKey, final String sourcePath, final int width, final int height) {
        // Size is part of the key, so one database key cached at 500x500 and at 200x200 gives two
        // separate entries.
        final String key = resolveDiskKey(databaseKey, width, height);

        final InputStream inputStream = getFromCache(key);
        if (inputStream == null) {
            return createCachedThumbnail(key, sourcePath, width, height);
        } else {
            return inputStream;
        }
    }

    /**
     * Opens the cache with one value per entry under "<cache dir>/thumbnails". On IOException it
     * reports the error and returns null, which disables caching for this instance.
     */
    private static DiskLruCacheSafe openCache(final Context context) {
        final File cachePath = new File(getAppCacheDir(context), DISK_CACHE_SUBDIR);
        try {
            return new DiskLruCacheSafe(DiskLruCache.open(cachePath, VERSION, 1, DISK_CACHE_SIZE));
        } catch (IOException e) {
            ErrorReporter.report(new DalvetoAppException(BusinessLayerError.LRU_CACHE_OPEN_ERROR, ErrorCategory.LRU_CACHE_ERROR, e));
        }
        return null;
    }

    @SuppressLint("DefaultLocale")
    private String resolveDiskKey(final String databaseKey, final int width, final int thumbHeight) {
        // For example, puid 42, key "abc", 500x500 gives "42_abc_500_500". Because the worker is
        // queried on every call, entries written for one user are not found after the worker
        // changes.
        return String.format("%s_%s_%d_%d", Long.toString(mWorkerManager.getWorker().getPuid()), databaseKey, width, thumbHeight);
    }

    /**
     * Copies the thumbnail of one database key to another at the given size. The old entry is left
     * in place. Nothing happens if the source is missing or the cache is unavailable, and
     * IOExceptions are swallowed.
     */
    public synchronized void changeKey(String fromDatabaseKey, String toDatabaseKey, final int width, final int height) {
        fromDatabaseKey = resolveDiskKey(fromDatabaseKey, width, height);
        toDatabaseKey = resolveDiskKey(toDatabaseKey, width, height);
        try {
            if (mDiskLruCache != null) {
                final DiskLruCache.Snapshot snapshot = mDiskLruCache.get(fromDatabaseKey);
                if (snapshot != null) {
                    try {
                        final InputStream inputStream = snapshot.getInputStream(DISK_CACHE_INDEX);
                        if (inputStream != null) {
                            writeToKey(toDatabaseKey, inputStream);
                        }
                    } finally {
                        // Closing the snapshot in finally releases its file handles even if the
                        // copy throws.
                        snapshot.close();
                    }
                }
            }
        } catch (IOException ignore) {
            // it's ok, tried to get key
        }
    }

    public InputStream getCachedThumbnailIfExists(final String databaseKey) {
        return getCachedThumbnailIfExists(databaseKey, DEFAULT_THUMB_SIZE, DEFAULT_THUMB_SIZE);
    }

    /**
     * Pure lookup: unlike getCachedThumbnail, a miss returns null and nothing is decoded or
     * stored.
     */
    public InputStream getCachedThumbnailIfExists(final String databaseKey, final int width, final int thumbHeight) {
        return getFromCache(resolveDiskKey(databaseKey, width, thumbHeight));
    }

    /**
     * Overwrites any existing value at the key. If the copy throws, the editor is aborted and the
     * exception propagates, so commit is skipped and no partial entry is published.
     */
    private synchronized void writeToKey(final String databaseKey, @NonNull final InputStream inputStream) throws IOException {
        if (mDiskLruCache != null) {
            final DiskLruCache.Editor editor = mDiskLruCache.edit(databaseKey);
            if (editor != null) {
                final OutputStream outputStream = editor.newOutputStream(DISK_CACHE_INDEX);
                boolean copied = false;
                try {
                    IOUtils.copy(inputStream, outputStream);
                    copied = true;
                } finally {
                    IOUtils.closeQuitely(outputStream);
                    if (!copied) {
                        editor.abort();
                    }
                }
                editor.commit();
            }

        }
    }
}
