// Stand-in for the VK push SDK's packages repository (the type its factory function returns).
package com.vk.push.core.domain.repository

interface PackagesRepository
