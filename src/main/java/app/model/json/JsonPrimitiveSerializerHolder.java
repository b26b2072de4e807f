/*
 * Hands out the shared PrimitiveHolderSerializer instance through serializer().
 */
package app.model.json;

import J6.KSerializer;

public final class JsonPrimitiveSerializerHolder {
    public final KSerializer serializer() {
        return PrimitiveHolderSerializer.INSTANCE;
    }
}
