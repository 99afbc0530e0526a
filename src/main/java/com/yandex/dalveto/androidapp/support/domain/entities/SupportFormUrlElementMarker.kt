/*
 * DSL marker that stops nested builder blocks reaching outer receivers implicitly.
 */
package com.yandex.dalveto.androidapp.support.domain.entities

@DslMarker
annotation class SupportFormUrlElementMarker
