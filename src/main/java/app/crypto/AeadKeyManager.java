/*
 * Key manager for the M3.c_2 primitive: a() and c() both report that class, and b() wraps a
 * primitive set in a KeysetAead. LOGGER also records KeysetAead's failed prefix-matched
 * decryptions.
 */
package app.crypto;

import M3.m_2;

import O4.g_2;

import java.util.logging.Logger;

/**
 * Wraps a set of AEAD primitives into a {@link KeysetAead}.
 */
public final class AeadKeyManager implements m_2 {
    public static final Logger LOGGER = Logger.getLogger(AeadKeyManager.class.getName());
    public static final AeadKeyManager INSTANCE = new AeadKeyManager();

    @Override
    public final Class a() {
        return M3.c_2.class;
    }

    @Override
    public final Object b(g_2 primitiveSet) {
        return new KeysetAead(primitiveSet);
    }

    @Override
    public final Class c() {
        return M3.c_2.class;
    }
}
