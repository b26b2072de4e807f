package app.dispatch

/** kotlinx-serialization's SerializationException, the base of the missing-fields error. */
typealias DataException = kotlinx.serialization.SerializationException
