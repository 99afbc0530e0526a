package com.yandex.crowd.core.errors

/**
 * A code together with the domain (layer) it belongs to, as tracked per domain by analytics.
 */
class ErrorCodeWithDomain(private val domain: String, private val code: String) {

    fun domain(): String = domain

    fun code(): String = code
}
