/*
 * Holds an email address and a subject as an immutable value with data-class equality.
 */
package com.yandex.dalveto.androidapp.support.domain.entities

data class ContactInfo(
    val email: String,
    val subject: String
)
