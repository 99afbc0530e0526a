package com.yandex.dalveto.androidapp.core.persistence.assets

import android.content.Context
import com.yandex.dalveto.androidapp.errors.exceptions.app.OperatingSystemError as ErrorCodes
import wf.c0_2
import wg.a_2

class AssetsManagerImpl(private val context: Context) : AssetsManager {

    override fun readLines(assetFile: String): c0_2<List<String>> {
        return c0_2
                .create<List<String>> { emitter ->
                    try {
                        // use closes the stream even when reading fails; reader() decodes as
                        // UTF-8.
                        emitter.onSuccess(context.assets.open(assetFile).use {
                            it.reader().readLines()
                        })
                    } catch (exception: Exception) {
                        // Any exception, including a missing file, goes to the emitter instead of
                        // being thrown.
                        emitter.b(exception)
                    }
                }
                .subscribeOn(a_2.c())
                .onErrorResumeNext(ErrorCodes.ASSETS_MANAGER_READ_LINES.errorHandler())
    }

    /**
     * Same flow as readLines, but the whole file comes back as one string, and failures go through
     * ASSETS_MANAGER_READ_TEXT, not ASSETS_MANAGER_READ_LINES.
     */
    override fun readText(assetFile: String): c0_2<String> {
        return c0_2
                .create<String> { emitter ->
                    try {
                        emitter.onSuccess(context.assets.open(assetFile).use {
                            it.reader().readText()
                        })
                    } catch (exception: Exception) {
                        emitter.b(exception)
                    }
                }
                .subscribeOn(a_2.c())
                .onErrorResumeNext(ErrorCodes.ASSETS_MANAGER_READ_TEXT.errorHandler())
    }

}
