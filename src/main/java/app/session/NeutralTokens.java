package app.session;

import app.state.Token;
import app.image.Placeholders;

/**
 * Shared Token constants, each created once when the class initializes.
 */
public abstract class NeutralTokens {
    public static final Token opaqueToken = new Token(Integer.valueOf(4));
    public static final Token neutralToken = new Token(Placeholders.defaultImage);
}
