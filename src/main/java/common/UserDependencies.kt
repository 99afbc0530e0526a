package common

import dependencies.AppDependencies
import maps.DrawableBitmapProvider
import maps.MapFactory

/**
 * What the signed-in worker's component hands to the screens that draw maps and their markers.
 */
interface UserDependencies : AppDependencies {

    fun mapFactoryProvider(): MapFactory

    fun drawableUtils(): DrawableBitmapProvider
}
