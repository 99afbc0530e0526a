/*
 * Builds the app's Android runtime permission requests as PermissionRequest values, each a single
 * permission, a composite of several, or an empty request. The factory functions pick the shape,
 * and on the SDK level the device reports below TIRAMISU they fall back to the older permission or
 * to the empty request. A composite's flatten() walks its children depth-first and returns the
 * single requests in declaration order. Its requestId and requestName join the children's values
 * with ", ". It counts as mandatory when any child does.
 */
package com.yandex.dalveto.androidapp.core.permissions

import android.Manifest
import android.os.Build
import androidx.annotation.StringRes
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider

object PermissionRequests {

    @JvmStatic
    fun accessFineLocation(): PermissionRequest {
        // Coarse is listed before fine, so flatten() yields coarse then fine. Both use the same
        // name string, so requestName() returns that name twice, joined by ", ".
        return CompositePermissionRequest(
            SinglePermissionRequest(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                R.string.location_permission_name,
            ),
            SinglePermissionRequest(
                Manifest.permission.ACCESS_FINE_LOCATION,
                R.string.location_permission_name,
            ),
        )
    }

    @JvmStatic
    fun accessMediaLocation(): PermissionRequest {
        return SinglePermissionRequest(
            Manifest.permission.ACCESS_MEDIA_LOCATION,
            R.string.access_media_location_permission_name,
        )
    }

    @JvmStatic
    fun camera(): PermissionRequest {
        return SinglePermissionRequest(
            Manifest.permission.CAMERA,
            R.string.camera_permission_name,
        )
    }

    @JvmStatic
    fun postNotifications(isMandatoryPermission: Boolean): PermissionRequest {
        // Below API 33 the empty request is returned and flatten() gives an empty list. Only this
        // factory passes isMandatoryPermission; every other request here keeps the default of
        // true.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) EmptyPermissionRequest
        else SinglePermissionRequest(
            Manifest.permission.POST_NOTIFICATIONS,
            R.string.show_notifications_permission_name,
            isMandatoryPermission,
        )
    }

    @JvmStatic
    fun recordAudio(): PermissionRequest {
        return SinglePermissionRequest(
            Manifest.permission.RECORD_AUDIO,
            R.string.record_audio_permission_name,
        )
    }

    @JvmStatic
    fun writeExternalStorage(): PermissionRequest {
        return SinglePermissionRequest(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            R.string.read_write_permission_name,
        )
    }

    @JvmStatic
    @JvmOverloads
    fun readExternalStorage(vararg mediaTypes: MediaType = MediaType.values()): PermissionRequest {
        // From Android 13 storage reads are granted per media type
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            SinglePermissionRequest(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                R.string.read_write_permission_name,
            )
        } else {
            // Each media type becomes its READ_MEDIA_* request. An explicitly empty array gives a
            // composite with an empty requestId, isMandatoryPermission false and no flattened
            // requests.
            CompositePermissionRequest(mediaTypes.map(MediaType::mediaPermissionRequest))
        }
    }

    /**
     * Leaf request whose requestId is the manifest permission string itself; permissionNameRes
     * supplies the readable name.
     */
    private data class SinglePermissionRequest(
        override val requestId: String,
        @StringRes val permissionNameRes: Int,
        override val isMandatoryPermission: Boolean = true,
    ) : PermissionRequest {

        override fun flatten(): List<PermissionRequest> {
            return listOf(this)
        }

        override fun requestName(stringsProvider: StringsProvider): String {
            return stringsProvider.getString(permissionNameRes)
        }
    }

    /**
     * Adds nothing when flattened. Nested inside a composite, its empty id and name are still
     * joined in, so pairing it with camera gives the id ", android.permission.CAMERA".
     */
    private object EmptyPermissionRequest : PermissionRequest {

        override val requestId: String
            get() = ""
        override val isMandatoryPermission: Boolean
            get() = false

        override fun flatten(): List<PermissionRequest> {
            return emptyList()
        }

        override fun requestName(stringsProvider: StringsProvider): String {
            return ""
        }
    }

    private data class CompositePermissionRequest(
        private val requests: List<PermissionRequest>,
    ) : PermissionRequest {

        /**
         * Vararg form that wraps the argument array as the list the primary constructor takes.
         */
        constructor(vararg requests: PermissionRequest) : this(requests.asList())

        /**
         * Computed once at construction from the children, so it follows the list order given.
         */
        override val requestId: String = requests.combineRequestIds()
        /**
         * any() over an empty list is false, so a composite with no children is optional.
         */
        override val isMandatoryPermission: Boolean = requests.combineIsMandatory()

        /**
         * Recurses through nested composites, so the result holds only single requests, in order.
         */
        override fun flatten(): List<PermissionRequest> {
            val result = mutableListOf<PermissionRequest>()
            for (request in requests) {
                result.addAll(request.flatten())
            }
            return result
        }

        override fun requestName(stringsProvider: StringsProvider): String {
            return requests.joinToString(", ") { it.requestName(stringsProvider) }
        }

        private companion object {
            private fun List<PermissionRequest>.combineRequestIds(): String {
                return joinToString(", ") { it.requestId }
            }

            private fun List<PermissionRequest>.combineIsMandatory(): Boolean {
                return any { it.isMandatoryPermission }
            }
        }
    }

    /**
     * Each getter builds a new SinglePermissionRequest on every access; as a data class, repeated
     * results still compare equal.
     */
    enum class MediaType {
        IMAGE {
            override val mediaPermissionRequest: PermissionRequest
                get() = SinglePermissionRequest(
                    requestId = Manifest.permission.READ_MEDIA_IMAGES,
                    permissionNameRes = R.string.images_permission_name,
                )
        },

        VIDEO {
            override val mediaPermissionRequest: PermissionRequest
                get() = SinglePermissionRequest(
                    requestId = Manifest.permission.READ_MEDIA_VIDEO,
                    permissionNameRes = R.string.videos_permission_name,
                )
        },

        AUDIO {
            override val mediaPermissionRequest: PermissionRequest
                get() = SinglePermissionRequest(
                    requestId = Manifest.permission.READ_MEDIA_AUDIO,
                    permissionNameRes = R.string.audio_permission_name,
                )
        },
        ;

        abstract val mediaPermissionRequest: PermissionRequest
    }
}
