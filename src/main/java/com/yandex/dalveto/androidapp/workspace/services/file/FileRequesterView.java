/*
 * Screen operations for picking a file. They cover dialogs that offer file types or sources and
 * report the choice or a cancel, showing and hiding a record view, and starting activities for a
 * result.
 */
package com.yandex.dalveto.androidapp.workspace.services.file;

import android.content.Intent;

import com.yandex.dalveto.androidapp.utils.Consumer;
import com.yandex.dalveto.androidapp.workspace.utils.file.FileSource;
import com.yandex.dalveto.androidapp.workspace.utils.file.FileType;

import java.util.List;
import java.util.Set;

public interface FileRequesterView {

    void showFileTypeSelectorDialog(
            List<FileType> supportedFileTypes,
            Consumer<FileType> onServiceRequested,
            Runnable onCancelled);

    void showFileSourceSelectorDialog(
            Set<FileSource> supportedServices,
            Consumer<FileSource> onServiceRequested,
            Runnable onCancelled);

    void showRecordView();

    void hideRecordView();

    void startActivityForResult(Intent intent, int requestCode);
}
