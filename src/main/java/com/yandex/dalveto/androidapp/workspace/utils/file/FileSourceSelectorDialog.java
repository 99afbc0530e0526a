/*
 * Builds a single-choice dialog over a set of file sources and passes the user's answer to the
 * subclass callbacks. The constructor copies the set into a list sorted by sort priority. It then
 * resolves one title per entry in that same order, so an index picked in the dialog maps straight
 * back to its source. Both the negative button and a cancel of the dialog end in onCancel.
 */
package com.yandex.dalveto.androidapp.workspace.utils.file;

import android.app.Activity;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Dialog for choosing a file source; subclasses handle the selection and cancellation.
 */
public abstract class FileSourceSelectorDialog {

    /**
     * Maps each of the four sources to its title string resource, and the constructor looks up
     * every listed source here.
     */
    private static final Map<FileSource, Integer> SOURCE_TITLES = new HashMap<>();

    static {
        SOURCE_TITLES.put(FileSource.FILE_MANAGER, R.string.file_source_file_manager);
        SOURCE_TITLES.put(FileSource.GALLERY, R.string.file_source_gallery);
        SOURCE_TITLES.put(FileSource.CAMERA, R.string.file_source_camera);
        SOURCE_TITLES.put(FileSource.RECORDER, R.string.file_source_recorder);
    }

    private final List<FileSource> sources;
    private final String[] sourceTitles;
    private final Activity activity;


    protected FileSourceSelectorDialog(Activity activity, Set<FileSource> sources) {
        this.activity = activity;

        this.sources = new ArrayList<>(sources);
        // Sorting makes the order independent of the set's iteration order; for example {RECORDER,
        // GALLERY} becomes [GALLERY, RECORDER].
        Collections.sort(this.sources, (fileSource1, fileSource2) -> Integer.compare(fileSource1.getSortPriority(), fileSource2.getSortPriority()));

        sourceTitles = new String[sources.size()];
        for (int i = 0; i < this.sources.size(); i++) {
            sourceTitles[i] = activity.getResources().getString(SOURCE_TITLES.get(this.sources.get(i)));
        }
    }

    public void show() {
        // Index 0 is preselected, which is the source with the lowest priority value. The chosen
        // index is looked up in sources, which has the same order as sourceTitles.
        new DalvetoDialog.Builder()
                .setTitle(R.string.file_source_selector_title)
                .setPositiveButtonWithChoice(R.string.file_source_positive_button, Arrays.asList(sourceTitles), 0, which -> onSelect(sources.get(which)))
                .setNegativeButton(R.string.cancel, (d, i) -> onCancel())
                .setOnCancelListener(d -> onCancel())
                .build(activity)
                .show();
    }

    public abstract void onSelect(FileSource selectedFileSource);

    public abstract void onCancel();
}
