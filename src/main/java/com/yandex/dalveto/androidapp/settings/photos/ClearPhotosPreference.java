/*
 * Shows how much space the image files listed by the shared file store take, and lets the user
 * delete them from a settings row. Clicking the row opens a confirmation dialog. Confirming
 * requests read and write storage permission, lists image URIs on the IO scheduler, deletes each
 * one, and counts the successes. On the main thread it then refreshes the size and shows a toast.
 * actualizeInfo reduces the per-file sizes with SizeSumCombiner from a seed of 0, and
 * updateSizeView swaps in a no-permission sentinel when read permission is missing. All Rx
 * subscriptions share one CompositeDisposable that is cleared on detach.
 */
package com.yandex.dalveto.androidapp.settings.photos;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule;
import com.yandex.dalveto.androidapp.core.permissions.PermissionRejectedException;
import com.yandex.dalveto.androidapp.core.permissions.PermissionRequests;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.di.DalvetoApplicationComponent;
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.settings.SizePreference;
import com.yandex.dalveto.androidapp.utils.ContextExtensionsKt;


import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError;

import filestore.SharedFileStore;

import java.util.List;


import io.reactivex.Single;
import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import reporting.ErrorReporter;

import com.yandex.dalveto.androidapp.design.toast.DalvetoToast;

import io.reactivex.schedulers.Schedulers;

import com.yandex.dalveto.androidapp.core.permissions.PermissionsUtils;

public class ClearPhotosPreference extends SizePreference {
    /**
     * Sentinel passed to changeSize instead of a byte count when read-storage permission is
     * missing; updateView matches it as its own case, so no real size reaching updateView may
     * equal -1.
     */
    private static final int NO_PERMISSION_VALUE = -1;

    private final SharedFileStore fileStore;
    private final PermissionsRequester permissionsRequester;
    private final StandardErrorHandlers errorHandlers;
    private final StringsProvider stringsProvider;
    /**
     * Collects the subscriptions started by clearPhotos, actualizeInfo and onAllowClicked so that
     * onDetachedFromWindow can cancel them together.
     */
    private final CompositeDisposable subscriptions;

    public ClearPhotosPreference(Context context) {
        super(context, null);

        DalvetoApplicationComponent component = DalvetoApplication.getInjectManager().getMainComponent();
        this.fileStore = component.getSharedFileStore();
        this.permissionsRequester = component.getPermissionsRequester();
        this.stringsProvider = component.getStringsProvider();
        // requireActivity throws NullPointerException when the context does not lead to an
        // Activity, so building this preference from a non-Activity context fails here.
        this.errorHandlers = new StandardErrorHandlers(requireActivity());
        this.subscriptions = new CompositeDisposable();
    }

    @Override
    public void onClick(View view) {
        // Only the positive button starts deletion; the negative button has no listener here, so
        // rejecting or cancelling leaves the files untouched.
        DalvetoDialog dialog = new DalvetoDialog.Builder()
                .setContent(R.string.photos_dialog_text)
                .setPositiveButton(R.string.photos_dialog_confirm, (theDialog, which) -> onConfirmClicked(theDialog, which))
                .setNegativeButton(R.string.photos_dialog_reject, null)
                .setCancelable(true)
                .build(getContext());

        dialog.show();
        // Reported on every click, before the user has confirmed or rejected.
        ErrorReporter.report("clear_photos_from_storage");
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear, unlike dispose, cancels the running pipelines but keeps the container usable, so
        // a re-attached view can still add new subscriptions.
        subscriptions.clear();
        super.onDetachedFromWindow();
    }

    private void onConfirmClicked(DialogInterface dialog, int which) {
        clearPhotos();
    }

    private void clearPhotos() {
        // The permission Completable must complete before listing starts; a rejection errors the
        // whole chain into onFileDeleteError. Each URI is deleted separately, false results are
        // filtered out, and count gives the successful deletions, e.g. 5 images with 1 failure
        // yields 4.
        subscriptions.add(
                permissionsRequester.requestEach(PermissionRequests.readExternalStorage(), PermissionRequests.writeExternalStorage())
                        .andThen(fetchPictures())
                        .flatMapObservable(Observable::fromIterable)
                        .map(pictureUri -> deleteUri(pictureUri))
                        .filter(result -> result)
                        .count()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                countDeleted -> onFilesDeleted(countDeleted),
                                throwable -> onFileDeleteError(throwable)
                        )
        );
    }

    private Single<List<Uri>> fetchPictures() {
        // fromCallable defers listing until subscription, and subscribeOn moves the file store
        // query off the main thread; an exception from list arrives as onError.
        return Single.fromCallable(() -> this.listPictures()).subscribeOn(Schedulers.io());
    }

    private List<Uri> listPictures() throws Exception {
        return fileStore.list("image/*");
    }

    private Boolean deleteUri(Uri fileUri) throws Exception {
        // Any per-file failure, including a SecurityException, becomes false, so one undeletable
        // file neither stops the stream nor reaches onFileDeleteError.
        try {
            fileStore.delete(fileUri);
            return Boolean.TRUE;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    private Long sizeOf(Uri fileUri) throws Exception {
        try {
            // blockingGet waits on the calling IO thread; a file whose size cannot be read counts
            // as 0 instead of failing the whole calculation.
            return fileStore.size(fileUri).blockingGet();
        } catch (Exception e) {
            return 0L;
        }
    }

    @Override
    protected void actualizeInfo() {
        // With no images, reduce emits its 0 seed, which updateView renders as the disabled Clear
        // state.
        subscriptions.add(
                fetchPictures()
                        .flatMapObservable(Observable::fromIterable)
                        .map(pictureUri -> sizeOf(pictureUri))
                        .reduce(0L, new SizeSumCombiner())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                size -> updateSizeView(size),
                                e -> onCalcSizeError(e))
        );
    }

    /**
     * Action for the Allow button shown in the no-permission state: requests permission again,
     * then recalculates the size on success.
     */
    private void onAllowClicked(View view) {
        subscriptions.add(
                permissionsRequester.requestEach(PermissionRequests.readExternalStorage(), PermissionRequests.writeExternalStorage())
                        .subscribe(
                                () -> actualizeInfo(),
                                e -> onPermissionFetchError(e)
                        )
        );
    }

    @Override
    protected void updateView(long size) {
        // The switch needs an int to match the sentinel, but the displayed text formats the
        // original long size.
        int sizeInt = (int) size;

        switch (sizeInt) {
            // No read permission: the button asks for permission instead of clearing.
            case NO_PERMISSION_VALUE: {
                setText(getContext().getString(R.string.photos_view_text_no_permission));
                setButtonText(getContext().getString(R.string.allow));
                setButtonEnabled(true);
                setButtonAction(view -> onAllowClicked(view));
                break;
            }
            // Nothing to clear: shows the formatted zero size and disables the button.
            case 0: {
                setText(getContext().getString(R.string.photos_view_text_available, Formatter.formatShortFileSize(getContext(), size)));
                setButtonText(getContext().getString(R.string.clear));
                setButtonEnabled(false);
                // Passing this routes the button to onClick, which opens the confirmation dialog.
                setButtonAction(this);
                break;
            }
            default: {
                setText(getContext().getString(R.string.photos_view_text_available, Formatter.formatShortFileSize(getContext(), size)));
                setButtonText(getContext().getString(R.string.clear));
                setButtonEnabled(true);
                setButtonAction(this);
            }
        }
    }

    @Override
    protected void updateSizeView(long size) {
        // Read permission is checked only here, at render time; when it is missing the computed
        // size is discarded. Write permission is not checked.
        changeSize(!PermissionsUtils.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) ? NO_PERMISSION_VALUE : size);
    }

    @Override
    protected long getSizeFromPrefs() {
        return PreferencesModule.getSizePrefs(getContext()).getPhotosSize();
    }

    @Override
    protected void putSizeToPrefs(long size) {
        PreferencesModule.getSizePrefs(getContext()).edit().setPhotosSize(size).apply();
    }

    private void onPermissionFetchError(Throwable throwable) {
        // Non-permission failures are not shown; the size is recalculated instead, which redraws
        // the no-permission state if read access is still denied.
        if (!handlePersmissionsError(throwable)) {
            actualizeInfo();
        }
    }

    private void onFilesDeleted(long countDeleted) {
        // Zero deletions, whether from an empty store or from all deletes failing, show nothing
        // and do not refresh the size.
        if (countDeleted > 0) {
            actualizeInfo();
            DalvetoToast.show(getContext(), getContext().getString(R.string.photos_deleted, countDeleted));
        }
    }

    private void onFileDeleteError(Throwable throwable) {
        // Errors here come from the permission request or from listing, because deleteUri catches
        // per-file failures; anything not permission-related is wrapped, reported and handed to
        // the generic handler.
        if (!handlePersmissionsError(throwable)) {
            DalvetoAppException errorEvent = BusinessLayerError.ON_FILE_DELETE.wrap(throwable);
            ErrorReporter.report(errorEvent);
            errorHandlers.handleUnknown(errorEvent);
        }
    }

    private void onCalcSizeError(Throwable throwable) {
        // A permission failure switches the row to the no-permission state; other errors are only
        // reported and leave the view as it was.
        if (isPermissionError(throwable)) {
            changeSize(NO_PERMISSION_VALUE);
        } else {
            DalvetoAppException errorEvent = BusinessLayerError.ON_CALC_SIZE.wrap(throwable);
            ErrorReporter.report(errorEvent);
        }
    }

    private boolean handlePersmissionsError(Throwable throwable) {
        // The whole cause chain is searched, so a SecurityException wrapped by the file store or
        // by Rx still counts as a permission error.
        Throwable permissionError = findPermissionError(throwable);
        if (permissionError == null) {
            // not a permission error, do nothing
            return false;
        }

        // A rejection carries its own localized message; a plain SecurityException gets the
        // generic need-permission text.
        if (permissionError instanceof PermissionRejectedException) {
            PermissionRejectedException exception = (PermissionRejectedException) permissionError;
            String errorResText = exception.getLocalizedMessage(stringsProvider);
            DalvetoToast.show(requireActivity(), errorResText);
        } else {
            DalvetoToast.showResource(getContext(), R.string.need_permission);
        }

        // Returning true tells callers the error was handled, so they skip their own fallback.
        return true;
    }

    @NonNull
    private Activity requireActivity() {
        Activity activity = ContextExtensionsKt.findActivity(getContext());
        if (activity == null) {
            throw new NullPointerException("Activity not found for " + getClass().getCanonicalName());
        }

        return activity;
    }

    private Throwable findPermissionError(Throwable source) {
        Throwable current = source;
        while (current != null) {
            if (current instanceof SecurityException || current instanceof PermissionRejectedException) {
                return current;
            }
            current = current.getCause();
        }
        return null;
    }

    private boolean isPermissionError(Throwable source) {
        return findPermissionError(source) != null;
    }
}
