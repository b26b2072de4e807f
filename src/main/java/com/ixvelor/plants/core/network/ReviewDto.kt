/*
 * Holds one review record decoded from JSON with kotlinx.serialization, with snake_case keys
 * mapped to Kotlin properties through SerialName.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and rating are required; any other absent key takes its default, so a missing status
 * decodes as approved.
 */
@Serializable
data class ReviewDto(
    val id: Int,
    @SerialName("author_name") val authorName: String = "",
    val rating: Int,
    val text: String = "",
    val created: String = "",
    @SerialName("verified_purchase") val verifiedPurchase: Boolean = false,
    val status: String = "approved",
    @SerialName("moderation_note") val moderationNote: String = "",
    val photos: List<String> = emptyList(),
)
