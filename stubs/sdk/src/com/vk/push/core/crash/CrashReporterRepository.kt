// Stand-in for the VK push SDK's crash reporter that its HTTP clients are given.
package com.vk.push.core.crash

import com.vk.push.common.Logger

class CrashReporterRepository(val logger: Logger)
