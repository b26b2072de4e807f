/*
 * Implements M3.c_2 over a primitive set. Encryption always uses the primary entry in
 * primitiveSet.b. Decryption first tries entries whose 5-byte prefix matches the ciphertext, then
 * the entries under M3.b_2.a.
 */
package app.crypto;

import H3.e_2;

import M3.k_2;

import O4.g_2;

import T3.f_2;
import T3.p_2;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

/**
 * AEAD over a set of keys: encrypts with the primary key and tries the
 * matching keys, then the raw keys, on decryption.
 */
public final class KeysetAead implements M3.c_2 {
    public final g_2 primitiveSet;
    public final e_2 encryptLogger;
    public final e_2 decryptLogger;

    public KeysetAead(g_2 primitiveSet) {
        this.primitiveSet = primitiveSet;
        // Both branches assign p_2.a to both loggers. Only a non-empty set also looks up a
        // monitoring client and passes the set to p_2.a.
        boolean empty = ((W3.a_2) primitiveSet.c).a.isEmpty();
        e_2 noopLogger = p_2.a;
        if (!empty) {
            f_2 client = (f_2) T3.g_2.b.a.get();
            f_2 monitoringClient = client == null ? T3.g_2.c : client;
            p_2.a(primitiveSet);
            encryptLogger = noopLogger;
            this.decryptLogger = noopLogger;
        } else {
            encryptLogger = noopLogger;
            this.decryptLogger = noopLogger;
        }
    }

    @Override
    public final byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        g_2 primitiveSet = this.primitiveSet;
        try {
            byte[] prefix = ((k_2) primitiveSet.b).c;
            // The primary's prefix is copied, or null is used when it has none. It is passed with
            // the primary's ciphertext to R6.k_2.x, whose result is returned.
            byte[] output = R6.k_2.x(prefix == null ? null : Arrays.copyOf(prefix, prefix.length),
                    ((M3.c_2) ((k_2) primitiveSet.b).b).a(plaintext, associatedData));
            int keyId = ((k_2) primitiveSet.b).f;
            return output;
        } catch (GeneralSecurityException e) {
            throw e;
        }
    }

    @Override
    public final byte[] b(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        int length = ciphertext.length;
        g_2 primitiveSet = this.primitiveSet;
        // Only a ciphertext longer than 5 bytes is split. For example, 30 bytes give a 5-byte
        // prefix and a 25-byte body, while 5 bytes or fewer go straight to the next loop.
        if (length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            for (k_2 entry : (List<k_2>) primitiveSet.q(prefix)) {
                try {
                    byte[] output = ((M3.c_2) entry.b).b(ciphertextNoPrefix, associatedData);
                    return output;
                } catch (GeneralSecurityException e) {
                    // The failure is logged, and the next matching entry is tried.
                    AeadKeyManager.LOGGER.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        // Try all raw keys.
        for (k_2 entry : (List<k_2>) primitiveSet.q(M3.b_2.a)) {
            try {
                byte[] output = ((M3.c_2) entry.b).b(ciphertext, associatedData);
                return output;
            } catch (GeneralSecurityException e) {
                // try the next key
            }
        }
        throw new GeneralSecurityException("decryption failed");
    }
}
