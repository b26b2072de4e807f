/*
 * Offers a factory function that builds a PackagesRepository by wrapping a package-manager source
 * and a context source in PackagesRepositoryImpl.
 */
package com.vk.push.core.data.repository

import com.vk.push.core.data.source.ContextDataSource
import com.vk.push.core.data.source.PackageManagerDataSource
import com.vk.push.core.domain.repository.PackagesRepository

fun PackagesRepository(
    packageManagerDataSource: PackageManagerDataSource,
    contextDataSource: ContextDataSource
): PackagesRepository = PackagesRepositoryImpl(packageManagerDataSource, contextDataSource)
