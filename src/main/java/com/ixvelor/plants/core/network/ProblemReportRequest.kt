/*
 * Serializable request body with a single string field, message, written under its own property
 * name.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class ProblemReportRequest(val message: String)
