package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

/**
 * One page of a list: count is the total over all pages, next the link to the following page.
 */
@Serializable
data class PagedResponse<T>(
    val count: Int = 0,
    val next: String? = null,
    val previous: String? = null,
    val results: List<T> = emptyList(),
)
