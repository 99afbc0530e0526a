package functions

/**
 * A callback that takes nothing and gives nothing back.
 */
typealias ZeroArgFunction = () -> Unit
