/*
 * Abstract JSON primitive whose text form is getContent, so toString returns exactly that content.
 */
package app.model.json;

import J6.Serializable;

@Serializable(with = JsonPrimitiveSerializer.class)
public abstract class JsonPrimitive extends JsonElement {

    public static final JsonPrimitiveCompanion Companion = new JsonPrimitiveCompanion();

    public abstract String getContent();

    @Override
    public String toString() {
        return getContent();
    }
}
