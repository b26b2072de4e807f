// Stand-in for the VK push SDK's packages repository behind the fragment's factory function.
package com.vk.push.core.data.repository

import com.vk.push.core.data.source.ContextDataSource
import com.vk.push.core.data.source.PackageManagerDataSource
import com.vk.push.core.domain.repository.PackagesRepository

internal class PackagesRepositoryImpl(
    val packageManagerDataSource: PackageManagerDataSource,
    val contextDataSource: ContextDataSource,
) : PackagesRepository
