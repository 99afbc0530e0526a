/*
 * Downloads the image at a URL to a local file through Glide, but only after the network manager
 * reports a connection. Without one, it fails with a no-connection exception. The Glide request is
 * handed to fromFutureTarget together with the IO scheduler. Every error from either step is
 * turned into an app exception whose error body carries the URL. Glide failures are first
 * unwrapped from their ExecutionException: an unknown-host root cause becomes a connect exception
 * and an HTTP root cause becomes an HTTP exception with its status code.
 */
package com.yandex.dalveto.androidapp

import android.content.Context
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.core.rx.fromFutureTarget
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoConnectException
import com.yandex.dalveto.androidapp.errors.exceptions.network.ConnectionErrors
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoHttpException
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException
import com.yandex.dalveto.androidapp.core.network.NetworkManager
import io.reactivex.rxkotlin.Singles
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.UnknownHostException
import java.util.concurrent.ExecutionException

internal class ImageDownloaderImpl(
    private val context: Context,
    private val networkManager: NetworkManager
) : ImageDownloader {

    override fun downloadImage(url: String): Single<File> {
        // filter turns a false status into an empty result, which switchIfEmpty replaces with the
        // no-connection error; a true status passes through.
        val checkConnection = networkManager.checkConnectionStatus()
            .filter {
                it
            }
            .switchIfEmpty(Single.error(DalvetoConnectException(ConnectionErrors.NO_CONNECTION, url, null)))

        val loadImageSingle = checkConnection.flatMap {
            Singles.fromFutureTarget(
                GlideApp.with(context).downloadOnly().load(url).submit(),
                Schedulers.io()
            )
        }
        // This handler covers the whole chain, so the no-connection error also goes through
        // wrapGlideException; it is not an ExecutionException, so it is wrapped unchanged.
        return loadImageSingle.onErrorResumeNext { error ->
            Single.error(wrapGlideException(error, url))
        }
    }

    private fun wrapGlideException(t: Throwable, url: String): ErrorEvent {
        val wrappedThrowable = determineGlideException(t, url)

        // This branch is reached only when the incoming error was itself a bare GlideException,
        // because determineGlideException returns such errors unchanged.
        return if (wrappedThrowable is GlideException) {
            ErrorEvent(SandboxErrorCode.ACHIEVEMENT_ICON_LOAD_ERROR,
                ErrorCategory.GLIDE_ERROR,
                wrappedThrowable,
                errorBody = buildGlideErrorBody(url))
        } else {
            ErrorEvent.wrap(SandboxErrorCode.ACHIEVEMENT_ICON_LOAD_ERROR,
                wrappedThrowable,
                buildGlideErrorBody(url))
        }
    }

    /**
     * Only the first root cause is checked; an empty list returns the error unchanged. Example: an
     * ExecutionException over a GlideException whose first root cause is an HttpException with
     * status 404 becomes DalvetoHttpException.of(404, url) with the ExecutionException as its
     * cause.
     */
    private fun determineGlideException(error: Throwable, url: String): Throwable {
        return when (error) {
            is ExecutionException -> {
                val cause = error.cause
                if (cause is GlideException) {
                    val rootCause = cause.rootCauses.getOrNull(0)
                    if (rootCause != null) {
                        when (rootCause) {
                            is UnknownHostException ->
                                DalvetoConnectException(ConnectionErrors.NO_CONNECTION, url, error)
                            is HttpException ->
                                DalvetoHttpException.of(rootCause.statusCode, url, cause = error)
                            else -> error
                        }
                    } else {
                        error
                    }
                } else {
                    error
                }
            }
            else -> error
        }
    }

    private fun buildGlideErrorBody(iconUrl: String): String = "iconUrl=$iconUrl"
}
