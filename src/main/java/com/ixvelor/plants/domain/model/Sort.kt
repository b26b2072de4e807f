/*
 * Pairs a sort name with its category id and an optional category name.
 */
package com.ixvelor.plants.domain.model

data class Sort(val id: Int, val sortsName: String, val sortsCategory: Int, val categoryName: String = "")
