/*
 * Abstract root of the JSON tree, serialized with JsonElementSerializer, which Companion hands
 * out.
 */
package app.model.json;

import J6.Serializable;

@Serializable(with = JsonElementSerializer.class)
public abstract class JsonElement {

    public static final JsonElementSerializerHolder Companion = new JsonElementSerializerHolder();
}
