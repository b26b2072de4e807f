/*
 * Keeps the suspended state of the data source's static createIPCClients call so it can stop and
 * later continue. invokeSuspend stores the resume value, marks the call as resuming and calls
 * createIPCClients again with this object.
 */
package ru.rustore.sdk.pushclient.datasource;

import com.vk.push.common.AppInfo;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "ru.rustore.sdk.pushclient.internal.data.source.IPCClientsDataSource",
    f = "IPCClientsDataSource.kt",
    l = {60, 63},
    m = "createIPCClients"
)
public final class CreateIpcClientsContinuation extends ContinuationImpl {

    public CreateIpcClientsContinuation(IPCClientsDataSource ipcClientsDataSource, Continuation<? super CreateIpcClientsContinuation> continuationCallback) {
        super((Continuation) continuationCallback);
        this.dataSource = ipcClientsDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the suspend function it is resuming
        this.label |= Integer.MIN_VALUE;
        // The static method takes the data source explicitly, so the owner saved in the
        // constructor is passed back in.
        return IPCClientsDataSource.createIPCClients(dataSource, this);
    }

    // Saved across suspension together with appInfo and timeUnit; it is separate from the final
    // dataSource set in the constructor.
    public IPCClientsDataSource savedDataSource;
    public AppInfo appInfo;
    public TimeUnit timeUnit;
    public Object result;
    public int label;
    public final IPCClientsDataSource dataSource;
}
