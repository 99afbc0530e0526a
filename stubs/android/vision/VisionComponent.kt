// Stand-in for the maker's vision library's component (the library is not served): it hands out the
// service that hides personal data in the photos a task attaches.
package vision

import visioncore.VisionService

/**
 * Hands out the service that hides personal data in the photos a task attaches.
 */
interface VisionComponent {

    fun visionService(): VisionService

    interface Builder {
        fun visionDependencies(visionDependencies: VisionDependencies): Builder

        fun build(): VisionComponent
    }
}
