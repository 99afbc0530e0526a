/*
 * Asks for the factory that hands out Glide request managers.
 */
package glide

import imageloading.GlideFactory

interface GlideDependencies {

    fun glideFactory(): GlideFactory
}
