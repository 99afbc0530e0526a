package dependencies

/**
 * The dependencies that a screen or worker asks of the components above it, looked up by their
 * interface.
 */
interface AppDependencies
