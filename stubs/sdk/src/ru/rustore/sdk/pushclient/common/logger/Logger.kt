// Stand-in: the push client's logger names are the VK push SDK's logger (PushConfig.logger is
// read as that type).
package ru.rustore.sdk.pushclient.common.logger

typealias Logger = com.vk.push.common.Logger
typealias DefaultLogger = com.vk.push.common.DefaultLogger
