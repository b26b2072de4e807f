// Stand-in for the RuStore SDK's internal configuration: reads the SDK type from the map the
// caller hands to init ("type"), Kotlin when none is given.
package ru.rustore.sdk.core.config

class RuStoreInternalConfig private constructor(val sdkType: SdkType) {
    class SdkType(val value: String)

    companion object {
        fun create(internalConfig: Map<String, Any>?): RuStoreInternalConfig =
            RuStoreInternalConfig(SdkType(internalConfig?.get("type")?.toString() ?: "KOTLIN"))
    }
}
