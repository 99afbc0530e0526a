/*
 * Wraps launching other activities for a result as RxJava streams by delegating to a headless
 * fragment attached to the given FragmentActivity under a fixed tag. Each launcher builds its
 * Intent inside Single.fromCallable, so nothing is launched until subscription. It then flatMaps
 * into the fragment's startForResult, keyed by a caller tag that cancel also takes. The file
 * pickers reduce the returned Intent to an ordered, deduplicated list of URIs. The camera methods
 * ignore the result value and emit the output URI they were given.
 */
package com.yandex.dalveto.androidapp.core.activity

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import io.reactivex.Maybe
import io.reactivex.Single

class RxActivityResults(activity: FragmentActivity) {
    /**
     * Resolved once at construction, so instances created for the same activity share one fragment
     * instead of each adding their own.
     */
    private val rxActivityResultsFragment: RxActivityResultsFragment = getRxAcitivityResultsFragment(activity)

    fun cancel(tag: String) {
        rxActivityResultsFragment.cancel(tag)
    }

    fun pickFileFromFileManager(tag: String, type: String, allowMultiple: Boolean = false): Maybe<List<Uri>> {
        return Single.fromCallable {
            Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(type)
                .apply {
                    if (allowMultiple) {
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    }
                }
        }.flatMapMaybe { startForResult(tag, it) }
                .map { it.getClipDataUris() }
    }

    fun pickFileFromMediaStore(tag: String, uri: Uri, type: String, allowMultiple: Boolean = false): Maybe<List<Uri>> {
        return Single.fromCallable {
            Intent(Intent.ACTION_PICK)
                    .setDataAndType(uri, type)
                    .apply {
                        if (allowMultiple) {
                            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        }
                    }
        }.flatMapMaybe { startForResult(tag, it) }
                .map { it.getClipDataUris() }
    }

    fun startForResult(tag: String, intent: Intent) = rxActivityResultsFragment.startForResult(tag, intent)

    /**
     * The map runs only when the inner Maybe emits, so the caller's uri comes out only after a
     * result arrives.
     */
    fun takePicture(tag: String, uri: Uri) = Single.fromCallable { Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri) }
            .flatMapMaybe { startForResult(tag, it) }
            .map { uri }

    fun takeVideo(tag: String, uri: Uri) = Single.fromCallable { Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri) }
            .flatMapMaybe { startForResult(tag, it) }
            .map { uri }

    /**
     * The IntentSenderRequest is packed into an Intent with the contract's action and extra so
     * that it goes through the Intent-based startForResult overload.
     */
    fun startForResult(tag: String, request: IntentSenderRequest) =
            Single.fromCallable {
                Intent(ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST)
                        .putExtra(ActivityResultContracts.StartIntentSenderForResult.EXTRA_INTENT_SENDER_REQUEST, request)
            }.flatMapMaybe { startForResult(tag, it) }

    companion object {
        private val TAG = "RxActivityResults"

        private fun findRxActivityResultsFragment(activity: FragmentActivity): RxActivityResultsFragment? {
            return activity.supportFragmentManager.findFragmentByTag(TAG) as RxActivityResultsFragment?
        }

        internal fun Intent.getClipDataUris(): List<Uri> {
            // A LinkedHashSet keeps insertion order with data first and drops repeats; for
            // example, data A with clip items A and B yields [A, B].
            val resultSet = LinkedHashSet<Uri>()
            data?.let {
                resultSet.add(it)
            }
            val clipData = clipData
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    // Clip items that carry no URI, such as text-only items, are skipped.
                    val uri = clipData.getItemAt(i).uri
                    if (uri != null) {
                        resultSet.add(uri)
                    }
                }
            }
            return resultSet.toList()
        }

        // Reuses the headless fragment already attached to the activity, or adds a new one
        private fun getRxAcitivityResultsFragment(activity: FragmentActivity): RxActivityResultsFragment {
            return findRxActivityResultsFragment(activity) ?: RxActivityResultsFragment().also {
                activity.supportFragmentManager.beginTransaction()
                        .add(it, TAG)
                        .commitNowAllowingStateLoss()
            }
        }
    }

}
