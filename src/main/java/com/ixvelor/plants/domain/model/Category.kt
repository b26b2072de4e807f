/*
 * Product category with a numeric id and its name.
 */
package com.ixvelor.plants.domain.model

data class Category(
    val id: Int,
    val categoryName: String
)
