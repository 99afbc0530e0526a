package dependencies

import androidx.fragment.app.Fragment
import ya.DependencyLocator

/**
 * The dependencies of class T that the resolvers above this fragment hold; throws when none does.
 */
inline fun <reified T : AppDependencies> Fragment.requireDependencies(): T = requireDependencies(T::class.java)

fun <T : AppDependencies> Fragment.requireDependencies(clazz: Class<T>): T =
    DependencyLocator.requireDependencies(this, clazz) {
        IllegalStateException("Can not find dependency ${clazz.simpleName} for ${javaClass.simpleName}")
    }

/**
 * The dependencies of the class that the resolvers above this fragment hold, for a fragment that
 * is a resolver itself and passes on what it does not hold.
 */
fun Fragment.findDependencies(clazz: Class<out AppDependencies>): AppDependencies? = findParentResolver().find(clazz)

fun Fragment.findDependency(clazz: Class<out AppDependencies>): AppDependencies? = findDependencies(clazz)

fun Fragment.findParentResolver(): DependencyResolver = DependencyLocator.findParentResolver(this)
