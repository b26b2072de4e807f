/*
 * Supplies the installed app infos synchronously, and fetches or refreshes the client list through
 * suspend calls that complete with a Kotlin Result.
 */
package ru.rustore.sdk.pushclient.repository;

import com.vk.push.common.AppInfo;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface IpcClientsRepository {

    List<AppInfo> getInstalledApps();

    Object fetchClients(Continuation<? super Result> continuationCallback);

    Object refreshClients(Continuation<? super Result> continuationCallback);

}
