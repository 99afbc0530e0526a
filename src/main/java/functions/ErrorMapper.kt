package functions

/**
 * A function of one value, given and returned untyped.
 */
fun interface ErrorMapper {

    fun apply(given: Any): Any
}
