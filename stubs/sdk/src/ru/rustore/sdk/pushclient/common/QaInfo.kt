// Stand-in for the push client's QA hook: the internal configuration given to init travels with
// the PushConfig as its options.
package ru.rustore.sdk.pushclient.common

import ru.rustore.sdk.pushclient.companion.PushConfig

fun PushConfig.addQaInfo(internalConfig: Map<String, Any>?): PushConfig =
    if (internalConfig == null) this else copy(options = options + internalConfig)
