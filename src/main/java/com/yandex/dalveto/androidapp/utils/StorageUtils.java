/*
 * Finds the device's storage roots once and serves them from a static cache. getStorageList puts
 * the primary external storage first. It maps that entry to the app's Android/data directory, or
 * to getExternalFilesDir when the primary is removable or unavailable. It then appends removable
 * volumes parsed from /proc/mounts, and the lookup helpers scan that list in order.
 * isRemovableStorage matches a file by canonical path prefix, and getPicturesDir ensures an app
 * folder under the public Pictures directory.
 */
package com.yandex.dalveto.androidapp.utils;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.Nullable;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.StringTokenizer;

import timber.log.Timber;

import reporting.ErrorReporter;

/**
 * Utility methods for files
 */
public class StorageUtils {

    /**
     * Set once inside the synchronized getStorageList and never refreshed, so volumes mounted
     * later are not seen; volatile makes the published list visible across threads.
     */
    private volatile static List<StorageInfo> storageList;

    @Nullable
    public static File getInternalStorage(Context context) {
        List<StorageInfo> list = getStorageList(context);
        for (StorageInfo storage: list) {
            // The primary entry comes first, so a non-removable primary is always the result.
            if (!storage.removable)
                return storage.path;
        }
        return null;
    }

    @Nullable
    public static File getRemovableStorage(Context context) {
        List<StorageInfo> list = getStorageList(context);
        for (StorageInfo storage: list) {
            // Returns the first removable entry, which is the primary itself when the platform
            // reports primary external storage as removable.
            if (storage.removable)
                return storage.path;
        }
        return null;
    }

    public static File getPicturesDir() {
        File picturesDir = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Dalveto");
        // mkdirs also creates missing parents; the directory is returned whether or not creation
        // succeeded.
        if (!picturesDir.exists()) {
            picturesDir.mkdirs();
        }
        return picturesDir;
    }

    public static synchronized List<StorageInfo> getStorageList(Context context) {

        // Later calls return the cached list, including one built after a failed /proc/mounts
        // read.
        if (storageList != null) {
            return storageList;
        }

        List<StorageInfo> list = new ArrayList<>();

        //add primary storage
        File primaryExternal = Environment.getExternalStorageDirectory();
        String primaryState = Environment.getExternalStorageState();
        boolean primaryRemovable = Environment.isExternalStorageRemovable();
        // Any other state, such as mounted or read-only, counts as available.
        boolean primaryAvailable = !(primaryState.equals(Environment.MEDIA_UNMOUNTED) || primaryState.equals(Environment.MEDIA_REMOVED)
                || primaryState.equals(Environment.MEDIA_BAD_REMOVAL));
        boolean primaryReadonly = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY);

        StorageInfo primaryStorage = toAppStorageRoot(context, new StorageInfo(primaryExternal, primaryReadonly, primaryRemovable));

        // When the primary is unavailable or removable, the app-specific external files directory
        // replaces the Android/data path if the platform returns one.
        if (!primaryAvailable || primaryRemovable) {
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                primaryStorage = new StorageInfo(externalFilesDir, primaryReadonly, primaryRemovable);
            }
        }

        HashSet<String> addedPaths = new HashSet<>();
        // Keyed by the raw primary path rather than the app root, so a /proc/mounts line for the
        // primary mount point is skipped.
        addedPaths.add(primaryExternal.getPath());
        list.add(0, primaryStorage);

        //scan mounted filesystem for other storages
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/mounts"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line reads "device mountpoint fstype options ..."; the tokenizer skips the
                // device and fstype tokens to pick out the mount point and options.
                if (line.contains("fat") || line.contains("/mnt")) {
                    StringTokenizer tokens = new StringTokenizer(line, " ");
                    tokens.nextToken();
                    String mountPoint = tokens.nextToken();
                    if (addedPaths.contains(mountPoint)) {
                        continue;
                    }

                    tokens.nextToken();
                    String options = tokens.nextToken();
                    // Readonly is set only when "ro" is a whole option, as in "ro,nosuid", and not
                    // when it merely starts an option such as "rootcontext=...".
                    boolean readonly = Arrays.asList(options.split(",")).contains("ro");

                    // Accepts vold block devices or lines naming sdcard with media_, excluding
                    // secure, asec, obb, device-mapper and tmpfs mounts.
                    if ((line.contains("/dev/block/vold") ||
                            (line.contains("sdcard") && line.contains("media_"))) &&
                                    !(line.contains("/mnt/secure")
                                            || line.contains("/mnt/asec")
                                            || line.contains("/mnt/obb")
                                            || line.contains("/dev/mapper")
                                            || line.contains("tmpfs"))) {
                        if (mountPoint.startsWith("/mnt/media_rw")) {
                            // For example, "/mnt/media_rw/ABCD" becomes "/storage/ABCD"; the
                            // duplicate check above ran on the unrewritten path.
                            mountPoint = mountPoint.replace("/mnt/media_rw", "/storage");
                        }
                        File mount = new File(mountPoint);
                        // Mount points that do not exist are skipped and never recorded in
                        // addedPaths.
                        if (!mount.exists()) {
                            continue;
                        }
                        addedPaths.add(mountPoint);
                        list.add(toAppStorageRoot(context, new StorageInfo(mount, readonly, true)));
                    }
                }
            }
        } catch (IOException e) {
            // A read failure is only logged, and the entries gathered so far are still cached
            // below.
            Timber.e(e, "Get storage list failed");
        } finally {
            IOUtils.closeQuitely(reader);
        }

        storageList = list;
        return list;
    }

    public static Boolean isRemovableStorage(Context context, File filePath) {
        List<StorageInfo> list = getStorageList(context);
        for (StorageInfo info : list) {
            try {
                // The first listed storage whose canonical path begins the file's canonical path
                // wins; null is returned when none match.
                String storagePath = info.path.getCanonicalPath();
                String filePathCanonical = filePath.getCanonicalPath();
                if (filePathCanonical.startsWith(storagePath)) {
                    return info.removable;
                }
            } catch (IOException e) {
                // An IOException on one entry is reported, and the loop continues with the next
                // storage.
                ErrorReporter.report(new DalvetoAppException(InteractorError.STORAGE_UTILS_ERROR, ErrorCategory.STORAGE_UTILS_ERROR, e));
            }
        }
        return null;
    }

    private static StorageInfo toAppStorageRoot(Context context, StorageInfo root) {
        // Points at Android/data/<package name> under the root and keeps the root's readonly and
        // removable flags.
        File appPath = new File(root.path, "Android/data/" + context.getPackageName());
        return new StorageInfo(appPath, root.readonly, root.removable);
    }

    public static class StorageInfo {

        public final File path;
        public final boolean readonly;
        public final boolean removable;

        StorageInfo(File path, boolean readonly, boolean removable) {
            this.path = path;
            this.readonly = readonly;
            this.removable = removable;
        }

    }

}
