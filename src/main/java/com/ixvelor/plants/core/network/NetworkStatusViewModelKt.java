package com.ixvelor.plants.core.network;

/**
 * The banner stays visible for 4000 ms, which is four seconds.
 */
public final class NetworkStatusViewModelKt {
    /** How long the banner stays visible, in milliseconds. */
    public static final long BANNER_VISIBLE_MS = 4000L;
}
