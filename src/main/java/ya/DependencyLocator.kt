package ya

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import dependencies.AppDependencies
import dependencies.DependencyResolver

/**
 * Finds dependencies along the resolver chain: a fragment asks its parent fragments from the
 * nearest up, then its activity, then the application; an activity or any other context asks the
 * application, so that an activity can pass on to it what it does not hold itself. Each holder
 * that is a DependencyResolver is asked in turn; the first one that holds the class answers.
 */
object DependencyLocator {

    @JvmStatic
    fun <T : Any> findDependencies(fragment: Fragment, clazz: Class<T>): T? =
        parentResolvers(fragment).firstNotNullOfOrNull { it.find(clazz.asDependencies()) }?.let(clazz::cast)

    @JvmStatic
    fun <T : Any> findDependencies(context: Context, clazz: Class<T>): T? =
        applicationResolver(context)?.find(clazz.asDependencies())?.let(clazz::cast)

    @JvmStatic
    fun <T : Any> requireDependencies(
        fragment: Fragment,
        clazz: Class<T>,
        error: () -> Throwable,
    ): T = findDependencies(fragment, clazz) ?: throw error()

    inline fun <reified T : Any> find(fragment: Fragment): T? = findDependencies(fragment, T::class.java)

    /**
     * The resolver above an activity: the application's; one that holds nothing when the
     * application is none.
     */
    @JvmStatic
    fun parentResolver(activity: Activity): DependencyResolver = applicationResolver(activity) ?: EMPTY_RESOLVER

    /**
     * The nearest resolver above the fragment; one that holds nothing when there is none.
     */
    @JvmStatic
    fun findParentResolver(fragment: Fragment): DependencyResolver {
        val resolvers = parentResolvers(fragment).toList()
        return resolvers.firstOrNull() ?: EMPTY_RESOLVER
    }

    /**
     * Resolvers hold AppDependencies only; a class that is none is found in none of them.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Class<*>.asDependencies(): Class<out AppDependencies> = this as Class<out AppDependencies>

    private fun parentResolvers(fragment: Fragment): Sequence<DependencyResolver> = sequence {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is DependencyResolver) yield(parent)
            parent = parent.parentFragment
        }
        val activity = fragment.activity ?: return@sequence
        if (activity is DependencyResolver) yield(activity)
        applicationResolver(activity)?.let { yield(it) }
    }

    private fun applicationResolver(context: Context): DependencyResolver? =
        context.applicationContext as? DependencyResolver

    private val EMPTY_RESOLVER = object : DependencyResolver {
        override fun find(clazz: Class<out AppDependencies>): AppDependencies? = null
    }
}
