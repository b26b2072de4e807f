/*
 * Address lookup result: a status string plus optional coordinates, with flags for three fixed
 * statuses.
 */
package com.ixvelor.plants.domain.model

data class AddressCheck(
    val status: String,
    val lat: Double?,
    val lon: Double?
) {
    /**
     * Any other status leaves all three flags false.
     */
    val isOk: Boolean
        get() = status == "ok"

    val isApprox: Boolean
        get() = status == "approx"

    val isNotFound: Boolean
        get() = status == "not_found"
}
