/*
 * Returns the shared JsonElementSerializer instance for JsonElement's Companion.
 */
package app.model.json;

import J6.KSerializer;

public final class JsonElementSerializerHolder {
    public final KSerializer serializer() {
        return JsonElementSerializer.INSTANCE;
    }
}
