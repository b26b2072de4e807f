/*
 * JsonPrimitive's companion; serializer() returns the shared JsonPrimitiveSerializer.
 */
package app.model.json;

import J6.KSerializer;

public final class JsonPrimitiveCompanion {
    public final KSerializer serializer() {
        return JsonPrimitiveSerializer.INSTANCE;
    }
}
