/*
 * Static initializer that runs once when the class loads. It checks a single f_2 factory for
 * duplicate primitive classes and registers AeadKeyManager.INSTANCE through M3.n_2.g. Only when
 * Q3.a_2.b is false does it also register an h_2 over F_2.class with a fresh factory.
 */
package app.crypto;

import N3.f_2;
import N3.h_2;

import X.n_2;

import Y3.F_2;
import Y3.s0_2;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Registers the AEAD key manager when the class is loaded.
 */
public abstract class KeyManagerRegistration {
    public static final int version;

    static {
        version = 0;
        f_2[] factories = {new f_2(9, M3.c_2.class)};
        HashMap map = new HashMap<>();
        f_2 factory = factories[0];
        boolean containsKey = map.containsKey(factory.a);
        Class primitiveClass = factory.a;
        if (containsKey) {
            String message = n_2.g(primitiveClass,
                    new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive "));
            throw new IllegalArgumentException(message);
        }
        map.put(primitiveClass, factory);
        Class firstPrimitiveClass = factories[0].a;
        Collections.unmodifiableMap(map);
        int configNameField = s0_2.CONFIG_NAME_FIELD_NUMBER;
        try {
            M3.n_2.g(AeadKeyManager.INSTANCE);
            if (!Q3.a_2.b.get()) {
                f_2[] keyFactories = {new f_2(9, M3.c_2.class)};
                M3.n_2.e(new h_2(F_2.class, keyFactories, 8), true);
            }
        } catch (GeneralSecurityException e) {
            // Any GeneralSecurityException from registration fails class initialization, so later
            // uses of this class throw instead of running without the registration.
            throw new ExceptionInInitializerError(e);
        }
    }
}
