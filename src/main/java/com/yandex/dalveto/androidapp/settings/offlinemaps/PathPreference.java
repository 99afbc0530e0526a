/*
 * A settings row that shows whether the offline map cache sits on internal or removable storage,
 * and lets the user move it. When the row is attached, it asks the offline cache manager for the
 * current path; onPathReceived then sets the label and the two location flags. A click rebuilds
 * the choice list from the storages found at attach time and preselects the one holding the cache.
 * If the user picks a different entry, moveData runs the move with a progress dialog and asks for
 * the path again once the move completes. The label list, path list and selected index are shared
 * by tryAddStorage, the click handler and the dialog callback.
 */
package com.yandex.dalveto.androidapp.settings.offlinemaps;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.offline_cache.DataMoveListener;
import com.yandex.mapkit.offline_cache.OfflineCacheManager;
import com.yandex.runtime.DiskWriteAccessError;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast;
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.StorageUtils;

import reporting.ErrorReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PathPreference extends LinearLayout implements OfflineCacheManager.PathGetterListener {

    public PathPreference(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.settings_offline_maps_path, this, true);
    }

    /**
     * Builds the listener for a single move; it owns pd and dismisses it on completion and on
     * error.
     */
    private DataMoveListener createDataMoveListener(ProgressDialog pd) {
        return new DataMoveListener() {
            @Override
            public void onDataMoveCompleted() {
                // Asking for the path again makes onPathReceived refresh the label and flags for
                // the new location.
                offlineCacheManager.requestPath(PathPreference.this);
                pd.dismiss();
            }

            @Override
            public void onDataMoveError(com.yandex.runtime.Error error) {
                String message;
                // A disk write access error gets its own message and is not reported; any other
                // error shows the generic message and is reported under its class name.
                if (error instanceof DiskWriteAccessError) {
                    message = getContext().getResources().getString(R.string.settings_offline_maps_move_disk_write_access_error);
                } else {
                    message = getContext().getResources().getString(R.string.settings_offline_maps_move_error);
                    ErrorReporter.report(new RuntimeException(error.getClass().getSimpleName()), "Failed to move mapkit data");
                }
                DalvetoToast.show(getContext(), message, Toast.LENGTH_LONG);
                pd.dismiss();
            }

            @Override
            public void onDataMoveProgress(int i) {
                // The dialog starts indeterminate, and the first progress callback switches it to
                // a bar measured against the max of 100 set in moveData.
                pd.setIndeterminate(false);
                pd.setProgress(i);
            }
        };
    }

    /**
     * The progress dialog is shown before the move starts, so the listener callbacks always have a
     * visible dialog to update or dismiss.
     */
    private void moveData(String path) {
        ProgressDialog pd = new ProgressDialog(getContext());
        pd.setTitle(getContext().getResources().getString(R.string.settings_offline_maps_move_progress));
        pd.setMax(100);
        pd.setIndeterminate(true);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.show();

        // Creates the target directory, including missing parents, so that the manager receives an
        // existing folder.
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        // If the call itself throws a RuntimeException, the dialog is closed here and the generic
        // error is shown and reported.
        try {
            offlineCacheManager.moveData(path, createDataMoveListener(pd));
        } catch (RuntimeException e) {
            pd.dismiss();
            DalvetoToast.show(getContext(), getContext().getResources().getString(R.string.settings_offline_maps_move_error), Toast.LENGTH_LONG);
            ErrorReporter.report(e, "Failed to move mapkit data");
        }
    }

    /**
     * Appends one choice when the storage exists: a label built from the resource with the
     * formatted usable space, and the path storage/files/mapkit at the same index. If
     * cacheOnStorage is true, that index becomes the preselection. Example: if internal storage
     * exists and holds the cache but removable is null, the list has one item and
     * selectedPathNumber is 0.
     */
    private boolean tryAddStorage(File storage, int tagToMessageResource, boolean cacheOnStorage) {
        if (storage != null) {
            final StringBuilder message = new StringBuilder(getContext().getResources().getString(tagToMessageResource, Formatter.formatShortFileSize(getContext(), storage.getUsableSpace())));
            itemsInSelectionDialog.add(message.toString());
            paths.add(storage.getPath() + "/files/mapkit");
            if (cacheOnStorage) {
                selectedPathNumber = itemsInSelectionDialog.size() - 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // pathType must be found before requestPath, because onPathReceived writes to it.
        pathType = findViewById(R.id.offline_maps_current_path_type);
        offlineCacheManager.requestPath(this);
        // Both storages are resolved once at attach time, and every later click reuses these
        // values.
        final File internalStorage = StorageUtils.getInternalStorage(getContext());
        final File removableStorage = StorageUtils.getRemovableStorage(getContext());

        setOnClickListener(v -> {
            // The lists are cleared on every click, so reopening the dialog does not duplicate
            // entries; -1 stays when neither flag is set.
            itemsInSelectionDialog.clear();
            paths.clear();
            selectedPathNumber = -1;
            final boolean hasInternalStorage = tryAddStorage(internalStorage, R.string.settings_offline_maps_path_internal, cacheOnInternalStorage);
            final boolean hasRemovableStorage = tryAddStorage(removableStorage, R.string.settings_offline_maps_path_removable, cacheOnRemovableStorage);

            // current_cache_path reports removable whenever the internal flag is false, including
            // when the location is unknown.
            ErrorReporter.report("maps_path_dialog_opened", CollectionUtils.newHashMap(
                    CollectionUtils.entry("has_internal", Boolean.toString(hasInternalStorage)),
                    CollectionUtils.entry("has_removable", Boolean.toString(hasRemovableStorage)),
                    CollectionUtils.entry("current_cache_path", cacheOnInternalStorage ? INTERNAL : REMOVABLE)));

            new DalvetoDialog.Builder()
                    .setTitle(R.string.settings_offline_maps_select_folder)
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    })
                    .setCancelable(true)
                    .setPositiveButtonWithChoice(R.string.dialog_save_button, itemsInSelectionDialog, selectedPathNumber, selectedPath -> {
                        // selectedPath is an index into the parallel lists. Example: preselection
                        // 0 and pick 1 gives pathChanged true and a move to paths.get(1).
                        final boolean pathChanged = selectedPath != selectedPathNumber;
                        ErrorReporter.report("maps_path_dialog_result", CollectionUtils.newHashMap(
                                CollectionUtils.entry("path_changed", Boolean.toString(pathChanged)),
                                CollectionUtils.entry("new_cache_path", hasInternalStorage && selectedPath == 0 ? INTERNAL : REMOVABLE)));
                        if (pathChanged) {
                            moveData(paths.get(selectedPath));
                        }
                    })
                    .build(getContext())
                    .show();
        });
    }

    @Override
    public void onPathReceived(String path) {
        // An empty path leaves currentPath at its previous value, which may still be null.
        if (!path.isEmpty()) {
            currentPath = new File(path);
            pathType.setVisibility(VISIBLE);
        } else {
            pathType.setVisibility(INVISIBLE);
        }

        // A null result counts as unknown: the label is hidden and both flags are cleared, so no
        // entry is preselected.
        Boolean isRemovable = StorageUtils.isRemovableStorage(getContext(), currentPath);
        if (isRemovable == null) {
            pathType.setVisibility(INVISIBLE);
            cacheOnInternalStorage = false;
            cacheOnRemovableStorage = false;
        } else if (isRemovable) {
            pathType.setText(getContext().getResources().getString(R.string.settings_offline_maps_path_on_removable));
            cacheOnRemovableStorage = true;
            cacheOnInternalStorage = false;
        } else {
            pathType.setText(getContext().getResources().getString(R.string.settings_offline_maps_path_on_internal));
            cacheOnInternalStorage = true;
            cacheOnRemovableStorage = false;
        }
    }

    private static final String INTERNAL = "internal";
    private static final String REMOVABLE = "removable";

    /**
     * Taken from the MapKit singleton when the view is constructed.
     */
    private final OfflineCacheManager offlineCacheManager = MapKitFactory.getInstance().getOfflineCacheManager();

    private boolean cacheOnInternalStorage = false;
    private boolean cacheOnRemovableStorage = false;
    /**
     * itemsInSelectionDialog and paths are parallel lists: the same index holds the label and its
     * target directory.
     */
    private final List<String> itemsInSelectionDialog = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    /**
     * -1 when no entry matches the current cache location.
     */
    private int selectedPathNumber = -1;

    private TextView pathType;
    private File currentPath;
}
