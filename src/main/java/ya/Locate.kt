package ya

import androidx.fragment.app.Fragment
import dependencies.AppDependencies
import dependencies.DependencyResolver

typealias DependenciesProvider = DependencyResolver

inline fun <reified T : AppDependencies> Fragment.locate(): T? = DependencyLocator.locate(this, T::class.java)

fun <T : AppDependencies> findDependencies(resolver: DependencyResolver, clazz: Class<T>): T? =
    resolver.find(clazz)?.let(clazz::cast)

fun findParentResolver(fragment: Fragment): DependencyResolver = DependencyLocator.findParentResolver(fragment)
