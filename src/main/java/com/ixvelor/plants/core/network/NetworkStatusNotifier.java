package com.ixvelor.plants.core.network;

import D6.D_2;
import D6.F_2;
import D6.H_2;
import D6.L_2;

import a6.z_2;

/**
 * Publishes network-availability faults so observers can react. Events are not replayed
 * to collectors that subscribe later.
 */
public final class NetworkStatusNotifier {

    private final D_2 _events = L_2.b(0, 1, null, 5);

    /**
     * Observers receive this wrapper over _events, and emission happens only in notifyUnavailable.
     */
    private final H_2 events = new F_2(_events);

    public NetworkStatusNotifier() {
    }

    public final H_2 getEvents() {
        return events;
    }

    /** Signals that the network is unavailable. */
    public final void notifyUnavailable() {
        _events.d(z_2.a);
    }
}
