/*
 * Shared Token around Unit.value; SessionFactory puts it into the extras entries.
 */
package app.session;

import app.state.Token;
import app.types.Unit;

public abstract class EmptyStateHolder {
    public static final Token emptyState = new Token(Unit.value);
}
