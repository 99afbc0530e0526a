package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.screenshots

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import filestore.LocalFileStore
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Takes a picture of what an activity shows and keeps it as a PNG file in the local file store.
 */
class Screenshoter(
    private val fileStore: LocalFileStore,
    private val dateTimeProvider: DateTimeProvider
) {

    /**
     * The view is drawn on the main thread and the file written on the io scheduler; emits the
     * file's uri.
     */
    fun captureScreenshot(activity: Activity): Single<Uri> =
        Single.fromCallable { draw(activity) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .map { bitmap -> save(bitmap) }

    private fun draw(activity: Activity): Bitmap {
        val view = activity.window.decorView.rootView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    private fun save(bitmap: Bitmap): Uri {
        val uri = fileStore.createUri("screenshot_${dateTimeProvider.now()}.png", "file")
        fileStore.openOutputStream(uri, "w").use { bitmap.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, it) }
        bitmap.recycle()
        return uri
    }

    private companion object {
        const val PNG_QUALITY = 100
    }
}
