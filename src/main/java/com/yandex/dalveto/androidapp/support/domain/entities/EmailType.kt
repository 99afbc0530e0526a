/*
 * Distinguishes two kinds of email: error reports and improvement suggestions.
 */
package com.yandex.dalveto.androidapp.support.domain.entities

enum class EmailType {
    ERROR,
    IMPROVEMENT
}
