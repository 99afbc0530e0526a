package rxhelpers

/**
 * The receiver of the Maybe factories in rxextensions.
 */
object Maybes
