/*
 * Resolves a logger once, when the class is initialized, from whatever config ConfigModule holds
 * at that moment; later changes to the config are not picked up.
 */
package ru.rustore.sdk.pushclient.di;

import com.vk.push.common.DefaultLogger;
import com.vk.push.common.Logger;

import ru.rustore.sdk.pushclient.companion.PushConfig;

public final class LoggerHolder {

    public static final Logger logger;

    static {
        Logger logger2;
        PushConfig pushConfig = ConfigModule.config;
        logger = (pushConfig == null || (logger2 = pushConfig.logger) == null) ? new DefaultLogger("VkpnsClientSdk") : logger2;
    }
}
