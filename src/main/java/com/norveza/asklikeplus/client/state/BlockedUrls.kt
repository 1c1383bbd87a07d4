/*
 * Reads the blocked URL list, stored as a JSON array string under one key in the client app
 * properties from ClientData, and returns every entry lowercased. Each access to blockedUrls
 * fetches and parses the property again, so a config change shows up on the next read.
 */
package com.norveza.asklikeplus.client.state

import net.minidev.json.JSONArray as JsonArray
import net.minidev.json.JSONValue as JsonParser
import com.lanmelor.asklikesdk.backend.workers.common.data.ClientAppPropertiesContainer
import java.util.Locale

object BlockedUrls {
    val instance get() = this
    val clientAppProperties: ClientAppPropertiesContainer
        get() {
            return ClientData.getInstance().config
        }

    private const val blockedUrlsKey = "auth_blocked_urls"

    val blockedUrls: List<String>
        get() {
            val result = readList<String>(blockedUrlsKey)
            // Entries are lowercased in the default locale, so a URL compared against them has to
            // be lowercased the same way to match.
            for (i in result.indices) {
                result[i] = result[i].lowercase(Locale.getDefault())
            }
            return result
        }

    // Reads the property as a JSON array; yields an empty list when it is missing, invalid or not an array.
    private fun <T> readList(key: String): MutableList<T> {
        val result: MutableList<T> = ArrayList()
        val jsonStrArray = clientAppProperties.getValue(key)
        if (jsonStrArray != null && JsonParser.isValidJson(jsonStrArray)) {
            val jsonElement = JsonParser.parse(jsonStrArray)
            if (jsonElement is JsonArray) {
                for (jsonElement1 in jsonElement) {
                    result.add(jsonElement1 as T)
                }
            }
        }
        return result
    }
}
