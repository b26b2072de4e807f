/*
 * Hands out the shared LiteralHolderSerializer instance through serializer().
 */
package app.model.json;

import J6.KSerializer;

public final class JsonLiteralSerializerHolder {
    public final KSerializer serializer() {
        return LiteralHolderSerializer.INSTANCE;
    }
}
