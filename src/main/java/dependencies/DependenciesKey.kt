package dependencies

import dagger.MapKey
import kotlin.reflect.KClass

/**
 * The key of the dependencies bound into the map that a resolver looks them up in, by their
 * interface.
 */
@MapKey
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class DependenciesKey(val value: KClass<out AppDependencies>)
