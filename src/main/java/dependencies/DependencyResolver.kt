package dependencies

/**
 * A holder of dependencies in the chain that a lookup walks: fragment, parent fragments, activity,
 * application. Gives null when it holds none of the class.
 */
interface DependencyResolver {

    fun find(clazz: Class<out AppDependencies>): AppDependencies?
}
