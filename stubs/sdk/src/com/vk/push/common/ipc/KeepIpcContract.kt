// Stand-in of the VK push SDK (not served by any registry): marks classes that cross the IPC
// boundary and must keep their shape.
package com.vk.push.common.ipc

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class KeepIpcContract
