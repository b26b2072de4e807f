// Stand-in for the VK push SDK's source of package facts, given to the packages repository.
package com.vk.push.core.data.source

import android.content.pm.PackageManager

class PackageManagerDataSource(val packageManager: PackageManager)
