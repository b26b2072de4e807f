/*
 * Reads the key with optString, which yields an empty string when absent, then applies
 * nullIfBlank.
 */
package com.vk.push.common.utils

import org.json.JSONObject

fun JSONObject.optStringOrNull(key: String): String? = optString(key).nullIfBlank()
