/*
 * An exception that carries the list of missing fields along with a message and cause passed to
 * DataException.
 */
package app.dispatch

class MissingFieldsException(
    val missingFields: ArrayList<Any?>,
    message: String?,
    cause: MissingFieldsException?
) : DataException(message, cause)
