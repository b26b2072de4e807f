/*
 * Builds a PushClient from app info, a long timeout value and a push data source.
 */
package ru.rustore.sdk.pushclient.factory;

import com.vk.push.common.AppInfo;

import ru.rustore.sdk.pushclient.datasource.PushDataSource;

import ru.rustore.sdk.pushclient.client.PushClient;

public interface PushClientFactory {

    PushClient invoke(AppInfo appInfo, long timeout, PushDataSource pushDataSource);

}
