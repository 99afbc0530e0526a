/*
 * Holds a successful response's body, its headers keyed by name, and the URL path.
 */
package com.yandex.dalveto.androidapp.network

data class NetworkResponse(
        val body: String,
        val headers: Map<String, List<String>>,
        val urlPath: String
)
