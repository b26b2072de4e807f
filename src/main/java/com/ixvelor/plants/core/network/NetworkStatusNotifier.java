package com.ixvelor.plants.core.network;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Publishes network-availability faults so observers can react. Events are not replayed
 * to collectors that subscribe later.
 */
public final class NetworkStatusNotifier {

    private final MutableSharedFlow _events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    /**
     * Observers receive this wrapper over _events, and emission happens only in notifyUnavailable.
     */
    private final SharedFlow events = FlowKt.asSharedFlow(_events);

    public NetworkStatusNotifier() {
    }

    public final SharedFlow getEvents() {
        return events;
    }

    /** Signals that the network is unavailable. */
    public final void notifyUnavailable() {
        _events.tryEmit(kotlin.Unit.INSTANCE);
    }
}
