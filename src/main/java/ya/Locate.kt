/*
 * Top-level shortcuts onto DependencyLocator. locate searches a fragment's resolver chain,
 * findDependencies asks one given resolver and casts its answer to the class, and
 * findParentResolver returns the nearest resolver.
 */
package ya

import androidx.fragment.app.Fragment
import dependencies.AppDependencies
import dependencies.DependencyResolver

typealias DependenciesProvider = DependencyResolver

inline fun <reified T : Any> Fragment.locate(): T? = DependencyLocator.findDependencies(this, T::class.java)

@Suppress("UNCHECKED_CAST")
fun <T : Any> findDependencies(resolver: DependencyResolver, clazz: Class<T>): T? =
    resolver.find(clazz as Class<out AppDependencies>)?.let(clazz::cast)

fun findParentResolver(fragment: Fragment): DependencyResolver = DependencyLocator.findParentResolver(fragment)
