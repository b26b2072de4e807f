/*
 * Concrete Json subclass that passes its configuration and serializers module straight to Json.
 */
package app.model.json;

import H3.SerializersModule;

public final class ConfiguredJson extends Json {

    public ConfiguredJson(JsonConfiguration jsonConfiguration, SerializersModule serializersModule) {
        super(jsonConfiguration, serializersModule);
    }
}
