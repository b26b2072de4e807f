// Stand-in for the VK push SDK's analytics map helper: a list parameter is stored as a JSON array.
package com.vk.push.core.analytics

import org.json.JSONArray

operator fun MutableMap<String, String>.set(key: String, values: List<String>) {
    put(key, JSONArray(values).toString())
}
