package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Completes a VK ID sign-in that the server held back until the documents are accepted;
 * pendingToken is VkIdErrorDto.pending.
 */
@Serializable
data class VkIdConsentRequest(
    @SerialName("pending_token") val pendingToken: String,
    @SerialName("accept_terms") val acceptTerms: Boolean,
    @SerialName("accept_privacy_policy") val acceptPrivacyPolicy: Boolean,
    @SerialName("accept_disclaimer") val acceptDisclaimer: Boolean,
)
