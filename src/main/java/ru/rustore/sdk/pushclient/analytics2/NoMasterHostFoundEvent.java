/*
 * Builds an analytics event that reports installed app names under one parameter key. The base
 * class receives the fixed event name, and getParams later turns the stored list into the
 * parameter map.
 */
package ru.rustore.sdk.pushclient.analytics2;

import com.vk.push.common.analytics.BaseAnalyticsEvent;
import com.vk.push.core.analytics.ExtensionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;
import kotlin.coroutines.Continuation;

public final class NoMasterHostFoundEvent extends BaseAnalyticsEvent {

    public static final int SCHEMA_VERSION = 0;

    /**
     * Kept by reference as passed in, so changes the caller makes to the list before getParams
     * runs show up in the event.
     */
    public final List<String> installedApps;

    public NoMasterHostFoundEvent(ArrayList<String> installedApps) {
        super("vkcm_sdk_client_no_master_host_found");
        this.installedApps = installedApps;
    }

    @Override
    public final Object getParams(Continuation<? super Map<String, String>> continuationCallback) {
        MapBuilder<String, String> params = new MapBuilder<>();
        // The map holds strings only, so the set helper has to render the whole list as a single
        // value; this is the map's only entry.
        ExtensionsKt.set(params, "installed_apps", installedApps);
        return params.build();
    }

}
