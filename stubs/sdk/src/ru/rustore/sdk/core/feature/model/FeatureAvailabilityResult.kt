// Stand-in for the RuStore SDK's availability answer.
package ru.rustore.sdk.core.feature.model

import ru.rustore.sdk.core.exception.RuStoreException

sealed class FeatureAvailabilityResult {
    object Available : FeatureAvailabilityResult()
    data class Unavailable(val cause: RuStoreException) : FeatureAvailabilityResult()
}
