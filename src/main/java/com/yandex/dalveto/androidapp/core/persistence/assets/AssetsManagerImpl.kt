/*
 * Reads files from the app's Android assets on the RxJava io scheduler and returns their content
 * as a list of lines or one string. Each method opens the asset inside Single.create, closes it
 * with use and reads it as UTF-8 text. Any failure goes to the emitter and is then mapped by
 * onErrorResumeNext through an error code of its own for each method, so callers can tell which
 * read failed.
 */
package com.yandex.dalveto.androidapp.core.persistence.assets

import android.content.Context
import com.yandex.dalveto.androidapp.errors.exceptions.app.OperatingSystemError as ErrorCodes
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AssetsManagerImpl(private val context: Context) : AssetsManager {

    override fun readLines(assetFile: String): Single<List<String>> {
        return Single
                .create<List<String>> { emitter ->
                    try {
                        // use closes the stream whether reading succeeds or throws, and reader()
                        // decodes the bytes as UTF-8.
                        emitter.onSuccess(context.assets.open(assetFile).use {
                            it.reader().readLines()
                        })
                    } catch (exception: Exception) {
                        // Failures such as a missing file go to the emitter instead of being
                        // thrown, so the error mapping below sees them.
                        emitter.onError(exception)
                    }
                }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(ErrorCodes.ASSETS_MANAGER_READ_LINES.wrapSingle())
    }

    /**
     * Same flow as readLines, but returns the whole file as one string with its line breaks kept,
     * under its own error code.
     */
    override fun readText(assetFile: String): Single<String> {
        return Single
                .create<String> { emitter ->
                    try {
                        emitter.onSuccess(context.assets.open(assetFile).use {
                            it.reader().readText()
                        })
                    } catch (exception: Exception) {
                        emitter.onError(exception)
                    }
                }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(ErrorCodes.ASSETS_MANAGER_READ_TEXT.wrapSingle())
    }

}
