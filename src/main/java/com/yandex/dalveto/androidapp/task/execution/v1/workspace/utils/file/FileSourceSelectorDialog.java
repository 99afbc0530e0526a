/*
 * Single-choice dialog that lists file sources for the user. The constructor sorts the given
 * sources by priority and resolves a title for each, keeping both arrays in the same order. show
 * maps the chosen index back to a FileSource for onSelect, and both the cancel button and
 * dismissal lead to onCancel.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file;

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

public abstract class FileSourceSelectorDialog {

    /**
     * Must hold a title for every FileSource; a source without one fails when its null entry is
     * unboxed for getString.
     */
    private static final Map<FileSource, Integer> SOURCE_TITLES = new HashMap<>();

    static {
        SOURCE_TITLES.put(FileSource.FILE_MANAGER, R.string.file_source_file_manager);
        SOURCE_TITLES.put(FileSource.GALLERY, R.string.file_source_gallery);
        SOURCE_TITLES.put(FileSource.CAMERA, R.string.file_source_camera);
        SOURCE_TITLES.put(FileSource.RECORDER, R.string.file_source_recorder);
    }

    private final Activity activity;
    private final List<FileSource> sources;
    private final String[] sourceTitles;

    protected FileSourceSelectorDialog(Activity activity, Set<FileSource> sourcesToShow) {
        this.activity = activity;

        sources = new ArrayList<>(sourcesToShow);
        // Sorting by sortPriority fixes the order: {CAMERA, FILE_MANAGER, GALLERY} becomes
        // [GALLERY, CAMERA, FILE_MANAGER], whatever order the set iterates in.
        Collections.sort(sources, (f1, f2) -> Integer.compare(f1.getSortPriority(), f2.getSortPriority()));
        sourceTitles = new String[sourcesToShow.size()];
        // sourceTitles[i] names sources.get(i), so a dialog index picks the matching source;
        // choosing index 1 above calls onSelect(CAMERA).
        for (int i = 0; i < sources.size(); ++i) {
            sourceTitles[i] = this.activity.getResources().getString(SOURCE_TITLES.get(sources.get(i)));
        }
    }

    public void show() {
        // The first, highest-priority source starts preselected.
        new DalvetoDialog.Builder()
                .setTitle(R.string.file_source_selector_title)
                .setPositiveButtonWithChoice(
                        R.string.file_source_positive_button,
                        Arrays.asList(sourceTitles),
                        0,
                        integer -> onSelect(sources.get(integer))
                )
                .setNegativeButton(
                        R.string.core_ui___cancel,
                        (dialog, which) -> onCancel()
                )
                .setOnCancelListener(dialog -> onCancel())
                .build(activity)
                .show();
    }

    public abstract void onSelect(FileSource source);

    public abstract void onCancel();
}
