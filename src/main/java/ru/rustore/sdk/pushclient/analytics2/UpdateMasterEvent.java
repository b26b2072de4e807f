/*
 * Defines an analytics event with no parameters: only its fixed name is passed to the base class.
 */
package ru.rustore.sdk.pushclient.analytics2;

import com.vk.push.common.analytics.BaseAnalyticsEvent;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class UpdateMasterEvent extends BaseAnalyticsEvent {

    public UpdateMasterEvent() {
        super("vkcm_sdk_client_update_master");
    }

    @Override
    public final Object getParams(Continuation<? super Map<String, String>> continuationCallback) {
        // Returns the empty map at once without suspending, because the event carries nothing
        // beyond its name.
        return MapsKt.emptyMap();
    }

}
