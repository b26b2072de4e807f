/*
 * Z6.l subtype with no fields or methods of its own.
 */
package app.io;

public final class EmptyMediaType extends Z6.l {
}
