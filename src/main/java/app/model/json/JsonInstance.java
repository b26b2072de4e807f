/*
 * Concrete Json subclass that passes its configuration and serializers module straight to Json.
 */
package app.model.json;

import H3.SerializersModule;

public final class JsonInstance extends Json {

    public JsonInstance(JsonConfiguration jsonConfiguration, SerializersModule serializersModule) {
        super(jsonConfiguration, serializersModule);
    }
}
