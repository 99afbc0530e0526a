// Stand-in for MapKit's offline cache manager (the maker's SDK is not used). No map data service can be reached
// here, so the region catalogue is empty and a download reports a network error; the cache folder itself is real:
// its path, size, clearing and moving work on the files in it.
package com.yandex.mapkit.offline_cache;

import android.content.Context;

import com.yandex.mapkit.MapKitFactory;
import com.yandex.runtime.DiskWriteAccessError;
import com.yandex.runtime.Error;
import com.yandex.runtime.network.NetworkError;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfflineCacheManager {
    public interface ErrorListener {
        void onError(Error error);

        void onRegionError(Error error, int regionId);
    }

    public interface SizeListener {
        void onSizeComputed(Long size);
    }

    public interface ClearListener {
        void onClearCompleted();
    }

    public interface PathGetterListener {
        void onPathReceived(String path);
    }

    private final List<RegionListener> regionListeners = new ArrayList<>();
    private final List<RegionListUpdatesListener> listUpdatesListeners = new ArrayList<>();
    private final List<ErrorListener> errorListeners = new ArrayList<>();
    private File folder;
    private boolean cellularNetworkAllowed;
    private boolean autoUpdateEnabled;

    private File folder() {
        if (folder == null) {
            Context context = MapKitFactory.getInstance().getContext();
            File parent = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
            folder = new File(parent, "offline_cache");
        }
        return folder;
    }

    /**
     * Both settings are only stored in this stub and never read, whereas MapKit applies them to
     * its downloads.
     */
    public void allowUseCellularNetwork(boolean allowed) {
        cellularNetworkAllowed = allowed;
    }

    public void enableAutoUpdate(boolean enabled) {
        autoUpdateEnabled = enabled;
    }

    public List<Region> regions() {
        return Collections.emptyList();
    }

    /**
     * Every region id gives AVAILABLE in this stub, whereas MapKit reports each region's actual
     * download state.
     */
    public RegionState getState(int regionId) {
        return RegionState.AVAILABLE;
    }

    /**
     * Progress is always 0 here, whereas MapKit gives the fraction of the region downloaded.
     */
    public float getProgress(int regionId) {
        return 0f;
    }

    public void startDownload(int regionId) {
        for (ErrorListener listener : new ArrayList<>(errorListeners)) {
            listener.onRegionError(new NetworkError("no map data service to download region " + regionId + " from"), regionId);
        }
    }

    /**
     * Nothing is downloading in this stub, so stopping only tells the region listeners of a state
     * change, without checking the id, whereas MapKit also halts that region's download.
     */
    public void stopDownload(int regionId) {
        for (RegionListener listener : new ArrayList<>(regionListeners)) {
            listener.onRegionStateChanged(regionId);
        }
    }

    public void addRegionListener(RegionListener listener) {
        regionListeners.add(listener);
    }

    public void removeRegionListener(RegionListener listener) {
        regionListeners.remove(listener);
    }

    public void addRegionListUpdatesListener(RegionListUpdatesListener listener) {
        listUpdatesListeners.add(listener);
    }

    public void removeRegionListUpdatesListener(RegionListUpdatesListener listener) {
        listUpdatesListeners.remove(listener);
    }

    public void addErrorListener(ErrorListener listener) {
        errorListeners.add(listener);
    }

    public void removeErrorListener(ErrorListener listener) {
        errorListeners.remove(listener);
    }

    public void computeCacheSize(SizeListener listener) {
        listener.onSizeComputed(size(folder()));
    }

    public void clear(ClearListener listener) {
        File[] files = folder().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
        listener.onClearCompleted();
    }

    public void requestPath(PathGetterListener listener) {
        listener.onPathReceived(folder().getAbsolutePath());
    }

    /** Moves the cache's files into the new folder, reporting progress in percent of the files moved. */
    public void moveData(String newPath, DataMoveListener listener) {
        File target = new File(newPath);
        if (!target.isDirectory() && !target.mkdirs() || !target.canWrite()) {
            listener.onDataMoveError(new DiskWriteAccessError(newPath));
            return;
        }
        File[] files = folder().listFiles();
        int count = files == null ? 0 : files.length;
        for (int i = 0; i < count; i++) {
            if (!files[i].renameTo(new File(target, files[i].getName()))) {
                listener.onDataMoveError(new DiskWriteAccessError(files[i].getPath()));
                return;
            }
            listener.onDataMoveProgress((i + 1) * 100 / count);
        }
        folder = target;
        listener.onDataMoveCompleted();
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
