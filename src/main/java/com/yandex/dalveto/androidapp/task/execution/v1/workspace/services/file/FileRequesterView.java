package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file;

import android.content.Intent;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileSource;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileType;
import com.yandex.dalveto.androidapp.utils.Consumer;

import java.util.List;
import java.util.Set;

/**
 * View side of file requests. The dialogs report the choice or cancellation only through the
 * callbacks.
 */
public interface FileRequesterView {

    void showRecordView();

    void hideRecordView();

    /**
     * Show dialog to select file source for the given types and then execute consumer on this source.
     * @param fileSources file sources, available for select
     * @param onSourcesSelected action to be executed on selecting sources
     * @param onCancel action to be executed on closing the dialog
     */
    void showFileSourceSelectorDialog(Set<FileSource> fileSources,
                                      Consumer<FileSource> onSourcesSelected,
                                      Runnable onCancel);

    /**
     * Show dialog to select file type for the given types and then execute consumer on the selected type.
     * @param fileTypes file types, available for select
     * @param onFileTypesSelected action to be executed on selecting types
     * @param onCancel action to be executed on closing the dialog
     */
    void showFileTypeSelectorDialog(List<FileType> fileTypes,
                                      Consumer<FileType> onFileTypesSelected,
                                      Runnable onCancel);

    /**
     * Results come back through FileService.onActivityResult, which forwards them to
     * FileRequestProcessor with the same requestCode.
     */
    void startActivityForResult(Intent intent, int requestCode);
}
