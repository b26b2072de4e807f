package app.di

/**
 * Builds a class that is not in the build yet by its name, with the arguments its provider case
 * gives; the case types it in place once the class comes in.
 */
object BuiltByName {
    @JvmStatic
    fun create(className: String, vararg args: Any?): Any {
        val constructor = Class.forName(className).constructors.first { it.parameterCount == args.size }
        return constructor.newInstance(*args)
    }
}
