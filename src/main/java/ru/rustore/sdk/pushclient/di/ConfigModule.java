/*
 * Holds the process-wide push configuration in a volatile static field and hands out its logger.
 * When there is no config, or the config has no logger, it falls back to a default logger with a
 * fixed tag.
 */
package ru.rustore.sdk.pushclient.di;

import com.vk.push.common.DefaultLogger;
import com.vk.push.common.Logger;
import com.vk.push.common.logger.LoggerProvider;

import ru.rustore.sdk.pushclient.companion.PushConfig;

public final class ConfigModule implements LoggerProvider {

    public static final ConfigModule instance = new ConfigModule();
    public static volatile PushConfig config;

    public static Logger getLogger() {
        Logger logger;
        // The volatile field is read once into a local, so the null check and the returned value
        // come from the same read.
        PushConfig pushConfig = config;
        return (pushConfig == null || (logger = pushConfig.logger) == null) ? new DefaultLogger("VkpnsClientSdk") : logger;
    }

    public static PushConfig getConfig() {
        PushConfig pushConfig = config;
        if (pushConfig != null) {
            return pushConfig;
        }
        // Fails fast when config has never been assigned, instead of returning null.
        throw new IllegalStateException("ConfigModule.init() must be called before accessing its members");
    }

    @Override
    public final Logger provideLogger() {
        return getLogger();
    }
}
