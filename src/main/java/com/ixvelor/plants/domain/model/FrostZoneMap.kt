/*
 * Frost zone map data: a base URL, overlay URLs and an outside-Russia flag.
 */
package com.ixvelor.plants.domain.model

data class FrostZoneMap(
    val baseUrl: String,
    val overlayUrls: List<String>,
    val outsideRussia: Boolean,
)
