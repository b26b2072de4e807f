/*
 * Single shared JSON null primitive: INSTANCE is the one value, its content is the text "null",
 * and it serializes with JsonNullSerializer.
 */
package app.model.json;

import J6.KSerializer;
import J6.Serializable;

@Serializable(with = JsonNullSerializer.class)
public final class JsonNull extends JsonPrimitive {

    public static final JsonNull INSTANCE = new JsonNull();

    public final KSerializer serializer() {
        return JsonNullSerializer.INSTANCE;
    }

    @Override
    public final String getContent() {
        return "null";
    }
}
